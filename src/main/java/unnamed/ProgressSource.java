package unnamed;

import com.dalmetix.android.database.bll.KeyValueStore;

import java.util.concurrent.Callable;

/**
 * Background reads of the getting-started checklist, by case; 5 opens the signed-in account's
 * key-value store, where the checklist is kept.
 */
public final class ProgressSource implements Callable<Object> {
    public final int kind;

    public ProgressSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        return new KeyValueStore(SecureDatabaseHelper.getInstance());
    }
}
