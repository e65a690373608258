/*
 * Contract for objects that must be handed the FragmentActivity they operate within.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public interface FragmentActivityCallback {
    void attachActivity(FragmentActivity activity);
}
