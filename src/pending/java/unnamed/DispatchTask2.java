/*
 * Runnable that passes a stored delay value to one target, with kind choosing the target type and
 * the method called.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {
	public final int kind;
	public final long delay;
	public final Object target;

	/**
	 * This constructor accepts any kind, and run casts without checks, so the target must match
	 * kind: 0 needs a DialogShowEvent, 3 a DelayedTask, and any value outside 0 to 3 a
	 * ConfigHolder.
	 */
	public DispatchTask2(Object target, int kind, long delay) {
		this.kind = kind;
		this.target = target;
		this.delay = delay;
	}
	public DispatchTask2(long delay, TimeoutHandler handler) {
		kind = 1;
		this.delay = delay;
		target = ((Number)handler);
	}
	public DispatchTask2(long delay, ObserverBase observerBase) {
		kind = 2;
		this.delay = delay;
		target = observerBase;
	}
	@Override
	public final void run() {
		switch (kind) {
		case 0:
			((DialogShowEvent)target).request(delay);
			return;
		case 1:
			((TimeoutHandler)((Number)target)).onTimeout(delay);
			return;
		case 2:
			((ObserverBase)target).onTimeout(delay);
			return;
		case 3:
			((DelayedTask)target).resume(delay);
			return;
		default:
			// Cancels through the tracker of the holder's config, then clears the holder's pending
			// field.
			ConfigHolder configHolder = (ConfigHolder)target;
			((MeasurementConfig)configHolder.config).getTracker().cancel(delay);
			configHolder.pending = null;
			return;
		}
	}
}
