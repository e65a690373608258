/*
 * Wraps a handler so that repeated or concurrent j calls run it only once, via compare-and-set on
 * an int flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnceHandler extends i32 {
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked$volatile");

    /**
     * The field updater looks this field up by name, so it must keep this name and stay a volatile
     * int.
     */
    private volatile int _invoked$volatile;

    public final wi1 handler;

    public InvokeOnceHandler(wi1 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean i() {
        return true;
    }

    // Runs the handler at most once
    @Override
    public final void j(Throwable cause) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            handler.invoke(cause);
        }
    }
}
