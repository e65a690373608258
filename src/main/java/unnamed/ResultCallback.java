/*
 * Callback that receives a single String result through onValue.
 */
package unnamed;

public interface ResultCallback {
    void onValue(String str);
}
