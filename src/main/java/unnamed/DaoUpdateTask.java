/*
 * Applies one server-side change to the container_account table inside a Room transaction, either
 * deleting the row by the item's id or handing the object to the DAO's insertion adapter.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Stores one container_account row after the server changed it: kind 0 (the recipient rejected
 * the share) deletes the row, kind 1 inserts or replaces it.
 */
public final class DaoUpdateTask implements Callable<Object> {
    public final ContainerAccountDao2 dao;
    public final ContainerAccount containerAccount;
    public final int kind;

    public DaoUpdateTask(ContainerAccountDao2 dao, ContainerAccount containerAccount, int kind) {
        this.dao = dao;
        this.containerAccount = containerAccount;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // Any kind other than 0 takes the insert path.
            if (kind == 0) {
                SupportSQLiteStatement statement = database.compileStatement("DELETE FROM container_account WHERE id=?");
                // The row is matched by containerAccount.itemId; if no row matches, the delete
                // affects nothing and raises no error.
                statement.bindString(1, containerAccount.itemId);
                statement.executeUpdateDelete();
            } else {
                dao.insertionAdapter.insert(containerAccount);
            }
            database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful has not run, endTransaction rolls the work back, so an
            // exception from either path leaves the table as it was.
            database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
    }
}
