package unnamed;

import java.util.concurrent.Callable;

/**
 * A background lookup; the kind picks it. 2: whether the user may start a share (the share
 * centre's New button); 6 and 12: the open vault database, as SourceCallable gives it (the
 * password generator and the tag screens save through it).
 */
public final class IndexedCallable implements Callable<Object> {
    public final int kind;

    public IndexedCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 2:
                return new PolicyChecker().checkFeature().blockingGet();
            case 6:
            case 12:
                return SecureDatabaseHelper.getInstance();
            default:
                throw new IllegalArgumentException("no lookup " + kind);
        }
    }
}
