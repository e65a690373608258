/*
 * Callback that receives a single integer position through onPosition.
 */
package unnamed;

public interface IndexListener {
    void onPosition(int i);
}
