/*
 * Base screen that finds its toolbars once its view exists and reapplies toolbar setup whenever
 * its menu becomes visible. onViewCreated calls initToolbar, which takes the collapsing toolbar
 * from the main activity's binding and the app toolbar from the hosting activity, then runs
 * setupToolbar. Subclasses override setupToolbar to configure the toolbar; the base version only
 * resets it. The title and menu helpers act only on the toolbars that were found.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.main.MainActivity;

public abstract class ToolbarFragment extends EventBusFragment{
    public AppToolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;
    /** Set by a screen's onCreateView once its view is inflated. */
    public boolean viewCreated;

    /**
     * Runs on each initToolbar and again each time the menu becomes visible, so overrides must
     * tolerate repeated calls, and should call super to keep the reset.
     */
    public void setupToolbar(AppToolbar appToolbar) {
        appToolbar.reset();
    }

    public final void setTitleRes(int restId) {
        if (collapsingToolbar != null) {
            // The collapsing toolbar takes a string, so the resource is resolved here; the app
            // toolbar takes the id directly.
            collapsingToolbar.setTitle(getResources().getString(restId));
        }
        if (toolbar != null) {
            toolbar.setTitle(restId);
        }
    }

    public final void setTitleText(CharSequence title) {
        if (collapsingToolbar != null) {
            collapsingToolbar.setTitle(title);
        }
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * Returns quietly when the toolbar, its menu or the item is missing, so calling it before
     * initToolbar has no effect.
     */
    public final void setMenuItemVisible(int id, boolean visible) {
        if (toolbar == null) {
            return;
        }
        Menu menu = toolbar.getMenu();
        if (menu == null) {
            return;
        }
        MenuItem menuItem = menu.findItem(id);
        if (menuItem == null) {
            return;
        }
        menuItem.setVisible(visible);
    }

    public final void initToolbar(View fragmentView) {
        if (getActivity() instanceof MainHost) {
            // Assumes every MainHost is a MainActivity; any other MainHost would fail this cast.
            MainBinding binding1 = ((MainActivity)((MainHost)getActivity())).binding;
            if(binding1 == null) {
                // An unset binding throws here rather than leaving collapsingToolbar null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            collapsingToolbar = binding1.collapsingToolbar;
        }

        if (getActivity() instanceof ToolbarProvider) {
            toolbar = ((ToolbarProvider) getActivity()).getToolbar(fragmentView);
            // When the provider gives no toolbar, setupToolbar is skipped.
            if (toolbar == null) {
                return;
            }
            setupToolbar(toolbar);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar(view);
    }

    @Override // androidx.fragment.app.Fragment
    public final void setMenuVisibility(boolean z) {
        super.setMenuVisibility(z);
        AppToolbar appToolbar = toolbar;
        // Reapplies setup only when the menu becomes visible and a toolbar exists; hiding the menu
        // changes nothing.
        if (appToolbar != null && z) {
            setupToolbar(appToolbar);
        }
    }
}
