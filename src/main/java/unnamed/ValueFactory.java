package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/** The sources of deferred streams, picked by kind. */
public final class ValueFactory implements Callable<Object> {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 14:
                // The open vault (sign-up, stay connected).
                return Flowable.just(SecureDatabaseHelper.getInstance());
            default:
                throw new IllegalArgumentException("ValueFactory kind " + this.kind);
        }
    }
}
