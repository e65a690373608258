/*
 * Wraps an upstream source and, on each subscription, hands it a dispatcher carrying the listener
 * and callback from the constructor plus fixed empty source and action defaults. Subscribers that
 * are OnNextFilter instances get a FilteredEventDispatch; all others get an EventDispatch built
 * from the same arguments.
 */
package unnamed;

public final class EventRouter extends RouterBase {
    public final EmptyAction scheduler;
    public final Action2 callback;
    public final Consumer2 listener;
    public final EventSource eventSource = Gf2mArithmetic.EMPTY_SOURCE;

    public EventRouter(Result2 source, Consumer2 listener, Action2 callback) {
        super(source);
        this.listener = listener;
        this.callback = callback;
        this.scheduler = Gf2mArithmetic.EMPTY_ACTION;
    }

    @Override
    public final void subscribeTo(qf1 subscriber) {
        OnNextFilter onNextFilter = subscriber instanceof OnNextFilter ? (OnNextFilter) subscriber : null;
        Result2 upstream = this.upstream;
        if (onNextFilter != null) {
            upstream.subscribe(new FilteredEventDispatch(onNextFilter, this.eventSource, this.listener, this.callback, this.scheduler));
        } else {
            upstream.subscribe(new EventDispatch(subscriber, this.eventSource, this.listener, this.callback, this.scheduler));
        }
    }
}
