package unnamed;

import android.content.Context;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * A stream subscriber tied to a screen: each value goes to the screen's result handler and a
 * failure is shown in an error dialog. The screens name their handler differently (onResult,
 * onSuccess, onLoaded, onItemsLoaded, onDataLoaded, onComplete(value), onChanged, applyResult);
 * each name hands on to the next, so whichever one a screen overrides receives the value.
 */
public abstract class AsyncLoader<T> extends DisposableSubscriber<T> {
    public final Context context;
    public final int kind;

    public AsyncLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onNext(T value) {
        onResult(value);
    }

    public void onResult(Object value) {
        onSuccess(value);
    }

    public void onSuccess(Object value) {
        onLoaded(value);
    }

    public void onLoaded(Object value) {
        onItemsLoaded(value);
    }

    public void onItemsLoaded(Object value) {
        onDataLoaded(value);
    }

    public void onDataLoaded(Object value) {
        onComplete(value);
    }

    public void onComplete(Object value) {
        onChanged(value);
    }

    public void onChanged(Object value) {
        applyResult(value);
    }

    public void applyResult(Object value) {
    }

    @Override
    public void onError(Throwable error) {
        ContextListObserver.showError(context, error);
    }

    @Override
    public void onComplete() {
    }
}
