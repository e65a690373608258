/*
 * Posts delayed Runnables to an Android Handler, each wrapped in a ScheduledHandlerRunnable that
 * serves as its task handle. Every message carries this worker as its obj token, so dispose
 * removes all pending ones at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends DelayedWorker {
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final DisposableTask schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        Handler handler = this.handler;
        ScheduledHandlerRunnable scheduled = new ScheduledHandlerRunnable(handler, runnable);
        Message obtain = Message.obtain(handler, scheduled);
        obtain.obj = this;
        // toMillis truncates: 1500 microseconds becomes 1 ms.
        this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
        // dispose may run on another thread between the first check and the send; if it did, the
        // posted callback is removed.
        if (!this.disposed) {
            return scheduled;
        }
        this.handler.removeCallbacks(scheduled);
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
