/*
 * Wraps the inflated activity_main views: bind looks up each required child by id in a fixed
 * order, stops at the first one missing and throws with that view's resource name, while the
 * sliding pane is looked up on its own and may be null. The root itself must be a DrawerLayout,
 * serving as both root and drawerLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;
import com.dalmetix.android.R;

/**
 * Binding of the main screen (activity_main): the drawer, the toolbar and the three panes.
 */
public final class MainBinding implements ViewBinding {
    public final DrawerLayout root;
    /**
     * Same object as root, under the name callers use for the drawer.
     */
    public final DrawerLayout drawerLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Spinner orderingSelector;
    public final FrameLayout primaryView;
    public final FrameLayout paneSecond;
    public final FrameLayout paneThird;
    public final MaterialDrawerSliderView slider;
    // Only the two-pane layouts slide; null elsewhere
    public final SlidingPaneLayout slidingPane;

    public MainBinding(DrawerLayout root, CollapsingToolbarLayout collapsingToolbar, Spinner orderingSelector, FrameLayout primaryView,
                       FrameLayout paneSecond, FrameLayout paneThird, MaterialDrawerSliderView slider, SlidingPaneLayout slidingPane) {
        this.root = root;
        this.drawerLayout = root;
        this.collapsingToolbar = collapsingToolbar;
        this.orderingSelector = orderingSelector;
        this.primaryView = primaryView;
        this.paneSecond = paneSecond;
        this.paneThird = paneThird;
        this.slider = slider;
        this.slidingPane = slidingPane;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static MainBinding bind(View rootView) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds the id
        // of the missing view for the message below.
        int id = R.id.collapsing_toolbar;
        CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbar != null) {
            id = R.id.ordering_selector;
            Spinner orderingSelector = ViewBindings.findChildViewById(rootView, id);
            if (orderingSelector != null) {
                id = R.id.primary_view;
                FrameLayout primaryView = ViewBindings.findChildViewById(rootView, id);
                if (primaryView != null) {
                    id = R.id.ac_mn_pane_second;
                    FrameLayout paneSecond = ViewBindings.findChildViewById(rootView, id);
                    if (paneSecond != null) {
                        id = R.id.ac_mn_pane_third;
                        FrameLayout paneThird = ViewBindings.findChildViewById(rootView, id);
                        if (paneThird != null) {
                            id = R.id.slider;
                            MaterialDrawerSliderView slider = ViewBindings.findChildViewById(rootView, id);
                            if (slider != null) {
                                // Looked up with its own id, not through id, so its absence
                                // neither throws nor changes the message id.
                                SlidingPaneLayout slidingPane = ViewBindings.findChildViewById(rootView, R.id.sliding_pane);
                                // The cast throws ClassCastException when the root is not a
                                // DrawerLayout.
                                return new MainBinding((DrawerLayout) rootView, collapsingToolbar, orderingSelector, primaryView,
                                        paneSecond, paneThird, slider, slidingPane);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing: if ordering_selector is absent, id is
        // still R.id.ordering_selector and the message ends with its full resource name,
        // package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
