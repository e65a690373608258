package unnamed;

import android.content.Context;

import io.reactivex.observers.DisposableMaybeObserver;

/**
 * A Maybe observer tied to a screen: the value goes to the screen's handler (onSuccess, onResult
 * or onLoaded, each handing on to the next) and a failure is shown in an error dialog; an empty
 * result does nothing.
 */
public abstract class ContextListObserver<T> extends DisposableMaybeObserver<T> {
    public final Context context;

    public ContextListObserver(Context context) {
        this.context = context;
    }

    /** The screen this observer reports to. */
    public Context context() {
        return context;
    }

    @Override
    public void onSuccess(T value) {
        onResult(value);
    }

    public void onResult(T value) {
        onLoaded(value);
    }

    public void onLoaded(T value) {
    }

    @Override
    public void onError(Throwable error) {
        showError(context, error);
    }

    @Override
    public void onComplete() {
    }

    /** The error dialog the screen observers show; without a screen the failure is only logged. */
    static void showError(Context context, Throwable error) {
        Logger2.logError(error);
        if (context != null) {
            new DialogHelper2(context, 2).showThrowableDialog(error, null);
        }
    }
}
