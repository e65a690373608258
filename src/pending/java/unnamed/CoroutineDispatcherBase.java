/*
 * Dispatcher that hands every task to the executor field through WorkScheduler.dispatchDefault and
 * ignores the ContextChain; executor must be set before any dispatch.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class CoroutineDispatcherBase extends ExecutorResource {
    public WorkScheduler executor;

    @Override
    public final void dispatch(ContextChain contextChain, Runnable runnable) {
        WorkScheduler.dispatchDefault(executor, runnable, false, 6);
    }

    @Override
    public final void dispatchYield(ContextChain contextChain, Runnable runnable) {
        // Differs from dispatch only by passing true and 2 instead of false and 6.
        WorkScheduler.dispatchDefault(executor, runnable, true, 2);
    }

    @Override // unnamed.ExecutorResource
    public final Executor getExecutor() {
        return executor;
    }
}
