package unnamed;

import java.util.concurrent.Callable;

/**
 * The start of a database stream: the open secure database (kinds 5, settings such as the recycle
 * bin's days, and 6, the secure browser's item updates).
 */
public final class SourceCallable implements Callable<SecureDatabaseHelper> {
    public final int kind;

    public SourceCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public SecureDatabaseHelper call() throws Exception {
        return SecureDatabaseHelper.getInstance();
    }
}
