package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.reactivestreams.Subscription;

import io.reactivex.CompletableObserver;
import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a background job whose values don't matter, only that it ended: subscribed to a
 * Flowable, Maybe, Single or Completable, and disposable from the screen that started it. When
 * the job ends, the completion hook runs on the observing thread; subclasses override it under
 * one of its names (onComplete, onSuccess, onFinished, refresh, onDone, dispatchEvent). A failure
 * is logged and its message shown.
 */
public abstract class BaseTask implements FlowableSubscriber<Object>, MaybeObserver<Object>, SingleObserver<Object>, CompletableObserver, Disposable {
    public final Context context;
    private volatile Object upstream;
    private volatile boolean disposed;

    public BaseTask(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        if (disposed) {
            subscription.cancel();
            return;
        }
        upstream = subscription;
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (disposed) {
            disposable.dispose();
            return;
        }
        upstream = disposable;
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onSuccess(Object value) {
        onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("BaseTask", "background job failed", throwable);
        if (context != null && throwable.getMessage() != null) {
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {
        onSuccess();
        onFinished();
        refresh();
        onDone();
        dispatchEvent();
    }

    public void onSuccess() {
    }

    public void onFinished() {
    }

    public void refresh() {
    }

    public void onDone() {
    }

    public void dispatchEvent() {
    }

    @Override
    public void dispose() {
        disposed = true;
        Object current = upstream;
        if (current instanceof Subscription) {
            ((Subscription) current).cancel();
        } else if (current instanceof Disposable) {
            ((Disposable) current).dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
