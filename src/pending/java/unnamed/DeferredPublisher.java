package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

public final class DeferredPublisher extends Result2 {
    public final int kind;
    public final Callable callable;

    public DeferredPublisher(Callable callable, int i) {
        super();
        this.kind = i;
        this.callable = callable;
    }

    /**
     * Kind 0 calls the callable again for every subscriber and subscribes that subscriber to the
     * publisher it returns.
     */
    @Override
    public final void subscribeActual(FlowSubscriber subscriber) {
        switch (kind) {
            case 0:
                ItemSource source;
                try {
                    Object supplied = callable.call();
                    // A null publisher is turned into an error with this message instead of being
                    // subscribed.
                    KyberMath.requireNonNull(supplied, "The publisher supplied is null");
                    source = (ItemSource) supplied;
                } catch (Throwable e) {
                    Logger2.throwIfFatal(e);
                    EmptySubscription.error(e, subscriber);
                    return;
                }
                source.subscribe(subscriber);
                return;
            default:
                Throwable error;
                try {
                    // Any other kind emits the stored throwable as an error. If the cast fails,
                    // that failure is emitted instead.
                    error = (Throwable) ((BillingSupportTask) this.callable).target;
                } catch (Throwable e) {
                    error = e;
                    Logger2.throwIfFatal(error);
                }
                EmptySubscription.error(error, subscriber);
                return;
        }
    }
}
