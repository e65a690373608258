/*
 * Extends ObserverBase with a callback that takes a long index and a Throwable.
 */
package unnamed;

public interface TimeoutErrorListener extends ObserverBase {
    void onTimeoutError(long index, Throwable error);
}
