/*
 * Runs one shared Room statement, chosen by kind, inside a transaction and returns Kotlin's Unit.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Updates the whole notification table after the server accepted it: kind 0 deletes every
 * notification, kind 1 marks every unseen one seen.
 */
public final class NotificationMarkSeenCallable implements Callable<Object> {
    public final NotificationDaoImpl dao;
    public final int kind;

    public NotificationMarkSeenCallable(NotificationDaoImpl dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Any kind other than 0 takes the mark-seen statement.
        SharedSQLiteStatement shared = kind == 0 ? dao.deleteAllStatement : dao.markSeenStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement statement = shared.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // The statement goes back to its shared pool even when the update or the transaction
            // throws. The inner finally ends the transaction, which commits only if
            // setTransactionSuccessful was reached.
            shared.release(statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
