package unnamed;
import rx.Subscriber;

/**
 * Relays every event to downstream and, on completion or error, unsubscribes only after downstream
 * has been notified.
 */
public final class TerminatingSubscriber extends Subscriber {
    public final Subscriber downstream;
    public final Subscription subscription;

    public TerminatingSubscriber(Subscriber baseSyncTask, Subscription subscription) {
        super(baseSyncTask, true);
        this.downstream = baseSyncTask;
        this.subscription = subscription;
    }

    @Override
    public final void onCompleted() {
        downstream.onCompleted();
        subscription.unsubscribe();
    }

    @Override
    public final void onError(Throwable th) {
        downstream.onError(th);
        subscription.unsubscribe();
    }

    @Override
    public final void onNext(Object obj) {
        downstream.onNext(obj);
    }
}
