/*
 * Lets a cancellation interrupt the thread that constructed this object, at most once, and lets
 * that thread later detach without a leftover interrupt. handleCancellation and dispose race on
 * one atomic state: whichever moves it from 0 first wins, cancellation passing through 2 to 3
 * around the interrupt, dispose moving to 1 and then disposing handle if one was set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// State: 0 = waiting, 1 = cleared, 2 = interrupting, 3 = interrupted.
public final class CancellableThreadContinuation extends JobListenerNode {
    /**
     * The updater finds the field by the name _state$volatile, so renaming that field breaks class
     * initialization.
     */
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancellableThreadContinuation.class, "_state$volatile");
    public final Thread ownerThread = Thread.currentThread();
    private volatile int _state$volatile = 0;
    public CancelHandle handle = null;

    public static void illegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    @Override
    public final boolean isInstalled() {
        return true;
    }

    @Override
    public final void handleCancellation(Throwable cause) {
        AtomicIntegerFieldUpdater updater;
        int state;
        do {
            updater = STATE_UPDATER;
            state = updater.get(this);
            // Any non-zero state means dispose or an earlier cancellation got there first, so
            // nothing is interrupted; the loop repeats only when the compare-and-set loses a race.
            if (state != 0) {
                if (state != 1 && state != 2 && state != 3) {
                    illegalState(state);
                    throw null;
                }
                return;
            }
        } while (!updater.compareAndSet(this, state, 2));
        this.ownerThread.interrupt();
        // State 3 is set only after the interrupt, so a dispose spinning on state 2 clears the
        // flag only once the interrupt has landed.
        updater.set(this, 3);
    }

    public final void dispose() {
        while (true) {
            AtomicIntegerFieldUpdater updater = STATE_UPDATER;
            int state = updater.get(this);
            if (state != 0) {
                // A second dispose finds state 1 and reaches illegalState.
                if (state != 2) {
                    if (state != 3) {
                        illegalState(state);
                        throw null;
                    }
                    // Thread.interrupted clears the calling thread's interrupt status, which is
                    // the one the cancellation set when the caller is the owner thread.
                    Thread.interrupted();
                    return;
                }
                // Interruption in progress: wait for it to finish.
                continue;
            }
            if (updater.compareAndSet(this, state, 1)) {
                CancelHandle handle = this.handle;
                if (handle != null) {
                    handle.dispose();
                }
                return;
            }
        }
    }
}
