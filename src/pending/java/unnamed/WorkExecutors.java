/*
 * Helpers over WorkManager's TaskExecutor that both use its serial executor: one runs a Runnable
 * on it, the other wraps it as a coroutine dispatcher.
 */
package unnamed;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public abstract class WorkExecutors {
    public static final void executeOnSerial(TaskExecutor taskExecutor, Runnable runnable) {
        taskExecutor.getSerialTaskExecutor().execute(runnable);
    }

    public static final ExecutorDispatcher asCoroutineDispatcher(TaskExecutor taskExecutor) {
        return DispatcherFactory.fromExecutor(taskExecutor.getSerialTaskExecutor());
    }
}
