/*
 * Concrete WrapperBase that only passes its WrappedSource to the superclass constructor.
 */
package unnamed;

public final class SubscriptionWrapper extends WrapperBase {
    public SubscriptionWrapper(WrappedSource source) {
        super(source);
    }
}
