package unnamed;

import android.content.Context;

import io.reactivex.observers.DisposableCompletableObserver;

/**
 * A Completable observer tied to a screen: completion goes to the screen's handler (onComplete,
 * onCompleted or onFinished, each handing on to the next) and a failure is shown in an error
 * dialog.
 */
public abstract class ContextCompletableObserver extends DisposableCompletableObserver {
    public final Context context;

    public ContextCompletableObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete() {
        onCompleted();
    }

    public void onCompleted() {
        onFinished();
    }

    public void onFinished() {
    }

    @Override
    public void onError(Throwable error) {
        ContextListObserver.showError(context, error);
    }
}
