package unnamed;

import android.content.Context;

import com.dalmetix.android.ui.securityscore.SecurityScoreFragment;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * After an item's score entry changed (kind 4: an item ignored or counted again), the security
 * score is worked out again.
 */
public final class RefreshSubscriber extends DisposableSubscriber<Object> {
    public final SecurityScoreFragment fragment;
    public final Context context;
    public final int kind;

    public RefreshSubscriber(SecurityScoreFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorLogger.log(throwable);
    }

    @Override
    public void onComplete() {
        if (fragment.getView() != null) {
            fragment.loadScores(false);
        }
    }
}
