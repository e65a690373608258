/*
 * Job node linking two jobs: cancelling the job from getJob pushes that job to the stored
 * JobSupport through parentCancelled, and childCancelled reports a child failure back to it.
 */
package unnamed;

import kotlinx.coroutines.JobSupport;

public final class ContinuationCancelHandler extends JobCancellationNode implements ChildHandleLink {
    public final JobSupport continuation;

    public ContinuationCancelHandler(JobSupport continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean handleChildFailure(Throwable cause) {
        return getJob().childCancelled(cause);
    }

    @Override
    public final boolean isInstalled() {
        return true;
    }

    @Override
    public final void handleCancellation(Throwable cause) {
        JobSupport job = getJob();
        this.continuation.parentCancelled(job);
    }
}
