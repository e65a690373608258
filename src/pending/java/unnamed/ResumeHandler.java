/*
 * Handler that, when invoked, calls trySelect on the given SelectClauseTarget with its stored job
 * argument and a result chosen by mode. Mode 0 reads a value from the job through a_2 and passes
 * it on. Any other mode passes UnitValue.INSTANCE.
 */
package unnamed;

public final class ResumeHandler extends CompletionHandlerNode {
    public final int mode;
    public final kotlinx.coroutines.c job2;
    public final SelectClauseTarget continuation;

    public ResumeHandler(kotlinx.coroutines.c job, SelectClauseTarget continuation, int mode) {
        this.mode = mode;
        this.job2 = job;
        this.continuation = continuation;
    }

    @Override
    public final boolean isInstalled() {
        // Both branches return false, so the mode has no effect on this answer.
        switch (mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void handleCancellation(Throwable th) {
        switch (mode) {
            case 0:
                kotlinx.coroutines.c job = this.job2;
                // The value is read at the moment the handler runs, not when it was constructed.
                Object state = kotlinx.coroutines.c.a_2.get(job);
                // failure states are passed on unchanged, others are unboxed first
                Object result = !(state instanceof FailureResult) ? KyberMath.unboxState(state) : state;
                this.continuation.trySelect(job, result);
                return;
            default:
                this.continuation.trySelect(this.job2, UnitValue.INSTANCE);
        }
    }
}
