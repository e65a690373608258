package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/** The sources of the screens' deferred streams, picked by kind. */
public final class DataSupplier implements Callable<Object> {
    public final int kind;

    public DataSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 14:
                // The user info of the open vault (two-step wizard, done step).
                return Flowable.just(new DaoUpdater(SecureDatabaseHelper.getInstance()));
            default:
                throw new IllegalArgumentException("DataSupplier kind " + this.kind);
        }
    }
}
