package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Sources made when subscribed to, picked by kind: 12 gives the open secure database, for the tag
 * work mapped after it.
 */
public final class ValueSource implements Callable<Flowable<Object>> {
    public final int kind;

    public ValueSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Flowable<Object> call() throws Exception {
        switch (kind) {
            case 12:
                return Flowable.just((Object) SecureDatabaseHelper.getInstance());
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
