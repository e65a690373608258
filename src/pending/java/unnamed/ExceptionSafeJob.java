/*
 * A supervised job that hands every exception, with its context, to
 * CostFunctionBase.handleUncaught and always reports it handled.
 */
package unnamed;

public class ExceptionSafeJob extends SupervisedJob {
    public ExceptionSafeJob(ContextChain continuationInterceptor, boolean active) {
        super(continuationInterceptor, active);
    }

    @Override
    public final boolean handleException(Throwable exception) {
        CostFunctionBase.handleUncaught(context, exception);
        return true;
    }
}
