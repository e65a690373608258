/*
 * Worker that runs scheduled work on a ScheduledTask borrowed from a WorkerPool and returns that
 * task to the pool when disposed. The constructor reuses a task from the pool's expiring queue or
 * creates one and registers it in allWorkers. If the pool is already disposed, it uses the shared
 * shutdown task instead. Work scheduled here is tracked in a CompositeTask, so dispose can cancel
 * all of it at once. Returning the task to the pool sets an expiry deadline of keepAliveTime from
 * now and queues it for reuse.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduledWorker extends AbstractWorker implements Runnable {
    public final AtomicBoolean disposed;
    public final WorkerPool pool;
    public final CompositeTask tasks;
    public final ScheduledTask task;

    public ScheduledWorker(WorkerPool workerPool) {
        ScheduledTask scheduledTask;
        this.disposed = new AtomicBoolean();
        this.pool = workerPool;
        this.tasks = new CompositeTask();
        boolean z = workerPool.allWorkers.disposed;
        ScheduledTask scheduledTask2 = ScheduledPools.SHUTDOWN_TASK;
        if (!z) {
            // poll can return null when another thread empties the queue between the isEmpty check
            // and the poll, so the loop checks again and may then create a new task.
            do {
                if (workerPool.expiringWorkers.isEmpty()) {
                    scheduledTask = new ScheduledTask(workerPool.threadFactory);
                    workerPool.allWorkers.add(scheduledTask);
                    break;
                } else {
                    scheduledTask = (ScheduledTask) workerPool.expiringWorkers.poll();
                }
            } while (scheduledTask == null);
        } else {
            scheduledTask = scheduledTask2;
        }
        this.task = scheduledTask;
    }

    @Override
    public final void dispose() {
        // The compare-and-set makes dispose act only once, however many threads call it.
        if (this.disposed.compareAndSet(false, true)) {
            this.tasks.dispose();
            // In this mode, the release is queued on the task itself through run(), so it happens
            // after work already queued there. Otherwise the task is handed back at once.
            if (ScheduledPools.USE_DIRECT) {
                this.task.scheduleActual(this, 0L, TimeUnit.NANOSECONDS, null);
                return;
            }
            WorkerPool workerPool = this.pool;
            workerPool.getClass();
            long jNanoTime = System.nanoTime() + workerPool.keepAliveTime;
            ScheduledTask scheduledTask = this.task;
            scheduledTask.expirationTime = jNanoTime;
            workerPool.expiringWorkers.offer(scheduledTask);
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }

    @Override // java.lang.Runnable
    public final void run() {
        WorkerPool workerPool = this.pool;
        workerPool.getClass();
        long jNanoTime = System.nanoTime() + workerPool.keepAliveTime;
        ScheduledTask scheduledTask = this.task;
        scheduledTask.expirationTime = jNanoTime;
        workerPool.expiringWorkers.offer(scheduledTask);
    }

    @Override
    public final Disposable schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        // After dispose, new work is refused with an empty disposable instead of being scheduled.
        if (this.tasks.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        // Passing tasks as the parent registers the work so that dispose can cancel it.
        return this.task.scheduleActual(runnable, j, timeUnit, this.tasks);
    }
}
