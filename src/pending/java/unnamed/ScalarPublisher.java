package unnamed;

import io.reactivex.internal.subscriptions.ScalarSubscription;

/**
 * Publishes one fixed value. call() hands it back directly, with no subscription.
 */
public final class ScalarPublisher extends Result2 implements CallableSource {
    public final Object value;

    public ScalarPublisher(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override
    public final void subscribeActual(FlowSubscriber subscriber) {
        // The whole emission is left to the subscription, including a null value.
        subscriber.onSubscribe(new ScalarSubscription(subscriber, this.value));
    }
}
