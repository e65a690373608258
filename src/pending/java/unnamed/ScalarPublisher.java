package unnamed;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.fuseable.ScalarCallable;

import io.reactivex.internal.subscriptions.ScalarSubscription;

/**
 * Publishes one fixed value. call() hands it back directly, with no subscription.
 */
public final class ScalarPublisher extends Result2 implements ScalarCallable {
    public final Object value;

    public ScalarPublisher(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        // The whole emission is left to the subscription, including a null value.
        subscriber.onSubscribe(new ScalarSubscription(subscriber, this.value));
    }
}
