/*
 * Callback contract: deliver an object to a listener, or report failure.
 */
package unnamed;

public interface ListenerCallback {

    void notifyListener(Object object);

    void onNotifyListenerFailed();
}
