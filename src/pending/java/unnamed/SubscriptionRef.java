/*
 * A subscription that holds a cleanup action and runs it at most once. unsubscribe swaps the
 * action for a shared sentinel using compare-and-set, so only the thread that wins the swap calls
 * the action; isUnsubscribed just checks for the sentinel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionRef implements Subscription
{
	public final AtomicReference <VoidAction> subscription;

	public static final NoOpAction unsubscribedSentinel = new NoOpAction(1);

	public SubscriptionRef (VoidAction action)
	{
		// A null action is allowed; in that case unsubscribing only installs the sentinel.
		subscription = new AtomicReference <VoidAction> (action);
	}

	@Override public boolean isUnsubscribed ()
	{
		return subscription.get () == unsubscribedSentinel;
	}

	@Override public void unsubscribe ()
	{
		VoidAction action;
		AtomicReference <VoidAction> ref;
		// The loop retries whenever another thread changes the value between get and
		// compareAndSet; finding the sentinel means unsubscribe already happened, so it returns
		// without running anything.
		do
		{
			ref = subscription;
			action = ref.get ();
			if (action == unsubscribedSentinel)
				return;
		}
		while(!ref.compareAndSet (action, unsubscribedSentinel));

		// if we set it to unsubscribed then we must unsubscribe the underlying
		if (action != null)
			action.call ();
	}
}
