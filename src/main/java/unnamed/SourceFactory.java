package unnamed;

import com.dalmetix.android.database.bll.SecureItemBll;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Sources made when subscribed to, picked by kind: 6 gives the items' data access on the open
 * secure database, for the work mapped after it.
 */
public final class SourceFactory implements Callable<Flowable<Object>> {
    public final int kind;

    public SourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Flowable<Object> call() throws Exception {
        switch (kind) {
            case 6:
                return Flowable.just((Object) new SecureItemBll(SecureDatabaseHelper.getInstance()));
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
