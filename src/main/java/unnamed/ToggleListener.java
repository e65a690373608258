/*
 * Callback with one method that receives an enabled flag.
 */
package unnamed;

public interface ToggleListener {
	void setEnabled(boolean z);
}
