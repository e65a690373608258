/*
 * Adapts Subscriber calls onto a Subscriber2, passing items, errors and completion through
 * unchanged. The subscription goes to a SubscriptionArbiter rather than to the wrapped subscriber.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionArbiter;

public final class SubscriberAdapter implements Subscriber {
	public final Subscriber2 subscriber;
	public final SubscriptionArbiter arbiter;

	public SubscriberAdapter(Subscriber2 subscriber, SubscriptionArbiter subscriptionArbiter) {
		this.subscriber = subscriber;
		this.arbiter = subscriptionArbiter;
	}

	@Override // unnamed.Subscriber
	public final void onComplete() {
		this.subscriber.onComplete();
	}

	@Override // unnamed.Subscriber
	public final void onError(Throwable error) {
		this.subscriber.onError(error);
	}

	@Override // unnamed.Subscriber
	public final void onNext(Object item) {
		this.subscriber.onNext(item);
	}

	@Override // unnamed.Subscriber
	public final void onSubscribe(DialogShowEvent subscription) {
		// The wrapped subscriber's onSubscribe is not called here; the arbiter replaces its
		// current upstream subscription with this one.
		this.arbiter.setSubscription(subscription);
	}
}
