/*
 * Tallies outcomes from a fixed number of tasks and settles one completer once all have reported:
 * with an ExecutionException if any failed, as cancelled if any was cancelled and none failed,
 * otherwise with null. Each of the three callbacks bumps its counter under one shared lock and
 * then runs the completion check, so concurrent reports are counted one at a time.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class CombinedTaskListener implements aw2, iv2, gv2 {
    public final l95 completer;
    public final int totalTasks;
    public int successCount;
    public int failureCount;
    public int cancelCount;
    public Exception firstError;
    public boolean cancelled;
    public final Object lock = new Object();

    public CombinedTaskListener(int totalTasks, l95 completer) {
        this.totalTasks = totalTasks;
        this.completer = completer;
    }

    // Completes the combined task once every underlying task has reported back
    public final void checkCompletion() {
        // The sum must equal totalTasks exactly; with 3 tasks, two successes and one failure reach
        // 3 and fire the completer once.
        int i = this.successCount + this.failureCount + this.cancelCount;
        int i2 = this.totalTasks;
        if (i == i2) {
            Exception exc = this.firstError;
            l95 completer = this.completer;
            if (exc != null) {
                completer.l(new ExecutionException(this.failureCount + " out of " + i2 + " underlying tasks failed", exc));
            } else if (this.cancelled) {
                completer.n();
            } else {
                completer.m(null);
            }
        }
    }

    @Override
    public final void j() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.cancelled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }

    @Override
    public final void v(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            // Each failure replaces the stored exception, so the cause passed on is the latest
            // failure's.
            this.firstError = exc;
            checkCompletion();
        }
    }
}
