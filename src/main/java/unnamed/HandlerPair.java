/*
 * Holds an open and a close swipe callback in two mutable public fields.
 */
package unnamed;

public final class HandlerPair {
	public SwipeCallbackOpen firstHandler;
	public SwipeCallbackClose secondHandler;
}
