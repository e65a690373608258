/*
 * A deferred factory whose call wraps the stored observable in a new ReplayOperator each time it
 * runs. skip decides whether a sized buffer is created.
 */
package unnamed;

public final class LimitedObservableCall implements TaskCallable
{

    public final RxObservable observable;
    public final int skip;

    public LimitedObservableCall(RxObservable observable, int skip)
    {
        this.observable = observable;
        this.skip = skip;
    }

    @Override
    public final Object call()
    {
        // Integer.MAX_VALUE selects the shared default instead of a sized buffer
        return skip != Integer.MAX_VALUE ? ReplayOperator.create(observable, new rx.internal.operators.f(skip)) : ReplayOperator.create(observable, ReplayOperator.DEFAULT_BUFFER);
    }

}
