/*
 * Callback contract receiving a subscription handle, each item, an error and completion.
 */
package unnamed;

public interface Subscriber2 {
	void onComplete();

	void onError(Throwable error);

	void onNext(Object item);

	void onSubscribe(DialogShowEvent subscription);
}
