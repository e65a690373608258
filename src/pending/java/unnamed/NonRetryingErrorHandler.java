/*
 * Job linked to a parent that declines every child failure by always returning false.
 */
package unnamed;

public final class NonRetryingErrorHandler extends ParentLinkedJob {
    @Override
    public final boolean handleChildFailure(Throwable th) {
        return false;
    }

    public NonRetryingErrorHandler(CoroutineJob coroutineJob) {
        super(coroutineJob);
    }
}
