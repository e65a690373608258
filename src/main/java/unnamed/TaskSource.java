package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Sources of the search screens, picked by kind, made when subscribed to: 2 gives whether sharing
 * is allowed (a PolicyFeatureStatus); 6 gives the open secure database, for a search to run on.
 */
public final class TaskSource implements Callable<Flowable<Object>> {
    public final int kind;

    public TaskSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Flowable<Object> call() throws Exception {
        switch (kind) {
            case 2:
                return new PolicyChecker().checkFeature().cast(Object.class).toFlowable();
            case 6:
                return Flowable.just((Object) SecureDatabaseHelper.getInstance());
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
