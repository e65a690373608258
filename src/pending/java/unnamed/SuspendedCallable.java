package unnamed;

/**
 * Creates the result from its source when called.
 */
public final class SuspendedCallable implements TaskCallable {
	public final Source source;

	public SuspendedCallable(Source source) {
		this.source = source;
	}

	@Override
	public final Object call() {
		// A new cached subscription with a no-op subscriber is created on every call.
		return CachedSubscription.create(source, CachedSubscription.NO_OP_SUBSCRIBER);
	}
}
