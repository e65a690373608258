/*
 * Forwards every visit event to its delegate, then invokes the callback with itself, but only for
 * event kinds 0, 5, 6 and 11.
 */
package unnamed;

public final class EventFilterListener implements NodeVisitor2 {
	public final EventHandler delegate;
	public final SingleArgFunction callback;

	public EventFilterListener(EventHandler delegate, SingleArgFunction callback) {
		this.delegate = delegate;
		this.callback = callback;
	}
	@Override
	public final void visit(VisitEvent e) {
		// The delegate sees every event before the kind filter applies.
		delegate.visit(e);
		int k = e.kind;
		if (k != 0 && k != 11 && k != 5 && k != 6)
			return;
		callback.invoke(this);
	}
}
