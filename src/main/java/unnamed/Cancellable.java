/*
 * Contract for work that can be told to stop and then asked whether it was stopped.
 */
package unnamed;

public interface Cancellable {
    boolean isCancelled();
    void cancel();
}
