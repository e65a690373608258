/*
 * Wraps a plain Executor as a coroutine-style dispatcher. dispatch runs tasks on the executor. If
 * the executor rejects a task, the job stored in the context under CryptoFactory.VARIANT_6 is
 * cancelled and the task is still handed to a fallback dispatcher. Delayed work and delayed
 * resumption use the executor's own scheduling only when it is a ScheduledExecutorService;
 * otherwise, or after a rejection, DefaultExecutor takes over. Two instances count as equal when
 * they wrap the very same executor object.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ExecutorResource implements CloseableDispatcher {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        super();
        this.executor = executor;
        // Makes cancelled delayed tasks leave the work queue at once instead of staying queued
        // until their delay runs out.
        if (executor instanceof ScheduledThreadPoolExecutor) {
            ((ScheduledThreadPoolExecutor) executor).setRemoveOnCancelPolicy(true);
        }
    }

    @Override
    public
    void close() {
        // Only an ExecutorService can be shut down; a plain Executor is left as it is. shutdown
        // lets tasks already submitted finish.
        Executor executor = this.executor;
        ExecutorService executorService = null;
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public void dispatch(ContextChain contextChain, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException rejectedExecutionException) {
            CancellationException cancellationException =
                    AppUtils.newCancellationException("The task was rejected", rejectedExecutionException);
            // A context without this job entry skips the cancellation, but the task is still
            // redispatched below.
            CoroutineJob job = (CoroutineJob) contextChain.get(CryptoFactory.VARIANT_6);
            if (job != null) {
                job.cancel(cancellationException);
            }

            DispatcherRef defaultDispatcher = DispatcherHolder.dispatcher;
            // The rejected task still runs on the fallback dispatcher even though its job has just
            // been cancelled.
            DispatchersHolder.dispatcher.dispatch(contextChain, runnable);
        }
    }

    @Override
    public boolean equals(Object object) {
        // Identity comparison of the wrapped executor, matching the identity hash below.
        return object instanceof ExecutorDispatcher && ((ExecutorDispatcher) object).executor == this.executor;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public DisposableHandle scheduleDelayed(long timeMillis, Runnable runnable, ContextChain contextChain) {
        Executor executor = this.executor;

        ScheduledFuture future = null;
        ScheduledExecutorService scheduledExecutorService = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        }
        if (scheduledExecutorService != null) {
            try {
                future = scheduledExecutorService.schedule(runnable, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = AppUtils.newCancellationException("The task was rejected", e);
                CoroutineJob job = (CoroutineJob) contextChain.get(CryptoFactory.VARIANT_6);
                if (job != null) {
                    job.cancel(cancellationException);
                }

            }
        }

        if (future != null) {
            return new FutureHandle(future);
        }
        return DefaultExecutor.instance.scheduleDelayed(timeMillis, runnable, contextChain);
    }

    @Override
    public String toString() {
        return this.executor.toString();
    }

    @Override
    public void resumeWithDelay(long timeMillis, WebRouter continuation) {
        ScheduledExecutorService scheduledExecutorService = null;
        Executor executor = this.executor;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        }

        ScheduledFuture future = null;
        if (scheduledExecutorService != null) {

            try {
                future = scheduledExecutorService.schedule(new DrawRunnable(
                        6, this, false, continuation), timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException =
                        AppUtils.newCancellationException("The task was rejected", e);
                CryptoFactory key = CryptoFactory.VARIANT_6;

                // Unlike dispatch, the job is looked up in the continuation's own context.
                CoroutineJob job = (CoroutineJob) continuation.context.get(key);
                if (job != null) {
                    job.cancel(cancellationException);
                }
            }
        }
        if (future != null) {
            continuation.addHandle(new FutureDisposer(future, 0));
        } else {
            DefaultExecutor defaultExecutor = DefaultExecutor.instance;
            defaultExecutor.resumeWithDelay(timeMillis, continuation);
        }
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }
}
