/*
 * Runs one Container delete (kind 0) or insert-or-replace (any other kind) inside its own
 * transaction on the DAO's database, and returns Unit.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/** One container write in a transaction: kind 0 deletes the entity, kind 1 inserts or replaces it. */
public final class ContainerSaveCallable implements Callable<Object> {
    public final ContainerDaoImpl dao;
    public final Container entity;
    public final int kind;

    public ContainerSaveCallable(ContainerDaoImpl dao, Container entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            if (kind == 0) {
                dao.deletionAdapter.handle(entity);
            } else {
                dao.insertionAdapter.insert(entity);
            }
            // Reached only if the write did not throw. endTransaction in finally then commits;
            // after an exception it rolls back and the exception propagates.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
    }
}
