package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Sources made when subscribed to, picked by kind: 1 gives the devices' data access on the open
 * secure database, for the devices list.
 */
public final class DeferredSupplier implements Callable<Flowable<Object>> {
    public final int kind;

    public DeferredSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Flowable<Object> call() throws Exception {
        switch (kind) {
            case 1:
                return Flowable.just((Object) new DeviceBll(SecureDatabaseHelper.getInstance()));
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
