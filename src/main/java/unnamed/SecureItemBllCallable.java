package unnamed;

import com.dalmetix.android.database.bll.SecureItemBll;

import java.util.concurrent.Callable;

/**
 * Values made off the main thread, picked by kind: 6 is the items' data access on the open secure
 * database, for the work chained after it.
 */
public final class SecureItemBllCallable implements Callable<Object> {
    public final int kind;

    public SecureItemBllCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 6:
                return new SecureItemBll(SecureDatabaseHelper.getInstance());
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
