/*
 * Performs one Room write on a secure item inside a transaction, as a Callable: mode 0 deletes the
 * item, any other mode upserts it, and both return kotlin Unit.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.dalmetix.android.v6.database.model.SecureItemV6;

import java.util.concurrent.Callable;

public final class SecureItemTask implements Callable {
    public final int mode;
    public final SecureItemDao repository;
    public final SecureItemV6 item;

    public SecureItemTask(SecureItemDao secureItemDao, SecureItemV6 secureItemV6, int i) {
        this.mode = i;
        this.repository = secureItemDao;
        this.item = secureItemV6;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0: {
                SecureItemDao secureItemDao = this.repository;
                RoomDatabase db = secureItemDao.__db;
                // The transaction commits only if setTransactionSuccessful is reached; if the
                // adapter throws, endTransaction in finally rolls it back and the exception leaves
                // call.
                db.beginTransaction();
                try {
                    secureItemDao.__deleteAdapterOfSecureItemV6.handle(this.item);
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            // Every mode other than 0 lands here, so an unexpected mode upserts rather than fails.
            default: {
                SecureItemDao secureItemDao2 = this.repository;
                RoomDatabase db2 = secureItemDao2.__db;
                db2.beginTransaction();
                try {
                    secureItemDao2.__upsertAdapterOfSecureItemV6.insert(this.item);
                    db2.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
            }
        }
    }
}
