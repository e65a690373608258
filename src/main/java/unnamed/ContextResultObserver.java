package unnamed;

import android.content.Context;

import io.reactivex.observers.DisposableMaybeObserver;

/**
 * Observer of a screen's fire-and-forget step (a ResultSingle with no value the screen needs): a
 * result or completion ends it quietly, a failure is shown in an error dialog.
 */
public class ContextResultObserver<T> extends DisposableMaybeObserver<T> {
    public final Context context;

    public ContextResultObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(T value) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        ContextListObserver.showError(context, error);
    }
}
