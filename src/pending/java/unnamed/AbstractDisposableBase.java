/*
 * Abstract SubscriptionDisposable base built on DelegatingFilter with a null delegate.
 */
package unnamed;

public abstract class AbstractDisposableBase extends DelegatingFilter implements SubscriptionDisposable
{
	protected AbstractDisposableBase ()
	{
		super (null);
	}
}
