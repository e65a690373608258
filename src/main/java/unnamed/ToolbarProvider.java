package unnamed;

import android.view.View;

import com.dalmetix.android.toolbar.AppToolbar;

/**
 * An activity that lends its toolbar to the fragment it hosts (ToolbarFragment asks for it).
 * Screens implement it under either name, findToolbar or getToolbar; each hands on to the other.
 */
public interface ToolbarProvider {

    default AppToolbar findToolbar(View view) {
        return getToolbar(view);
    }

    default AppToolbar getToolbar(View view) {
        return findToolbar(view);
    }
}
