/*
 * Receives a subscription, a completion signal, or an error Throwable from an operation.
 */
package unnamed;

public interface CompletionObserver {
    void onCompleted();

    void onError(Throwable th);

    void onSubscribe(Subscription subscription);
}
