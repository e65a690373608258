/*
 * Runnable that passes a shared AtomicBoolean to one of two WorkManager helper functions, chosen
 * by kind: kind 0 calls the ListenableFutureKt one and any other kind calls the WorkerKt one.
 */
package unnamed;

import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagRunnable implements Runnable {
    public final int kind;
    public final AtomicBoolean flag;

    public FlagRunnable(AtomicBoolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ListenableFutureKt.c(this.flag);
                return;
            default:
                WorkerKt.b(this.flag);
                return;
        }
    }
}
