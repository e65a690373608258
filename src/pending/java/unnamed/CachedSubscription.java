/*
 * Pairs an upstream source with an AtomicReference that holds the current subscription. create
 * passes that same reference and the parent to the rx.internal.operators.h it hands to the base
 * class, so both sides share one subscription slot. The object counts as unsubscribed while the
 * slot is empty or the stored subscription reports unsubscribed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CachedSubscription extends ObservableBase implements Unsubscribable {
    public static final rx.internal.operators.e NO_OP_SUBSCRIBER = new rx.internal.operators.e();
    public final UpstreamSource producer;
    public final AtomicReference subscriptionRef;
    public final SubscriberSupplier parent;

    public CachedSubscription(rx.internal.operators.h subscriber, UpstreamSource producer, AtomicReference subscriptionRef, SubscriberSupplier parent) {
        super(subscriber);
        this.producer = producer;
        this.subscriptionRef = subscriptionRef;
        this.parent = parent;
    }

    public static CachedSubscription create(UpstreamSource producer, SubscriberSupplier parent) {
        AtomicReference atomicReference = new AtomicReference();
        rx.internal.operators.h hVar = new rx.internal.operators.h(atomicReference, parent);
        return new CachedSubscription(hVar, producer, atomicReference, parent);
    }

    @Override
    public final boolean isUnsubscribed() {
        BaseSyncTask subscription = (rx.internal.operators.j) this.subscriptionRef.get();
        // An empty slot counts as unsubscribed, so the object reads as unsubscribed both before
        // anything is stored and after unsubscribe.
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public final void unsubscribe() {
        // unsubscribe only clears the slot with lazySet, an ordered write that other threads may
        // see slightly later; it does not call unsubscribe on the stored subscription.
        this.subscriptionRef.lazySet(null);
    }
}
