/*
 * Relays SlidingPaneLayout events to a MainActivity. Each slide step asks the activity to refresh
 * its panel state. Open and close only check that the panel view is non-null.
 */
package unnamed;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.dalmetix.android.ui.main.MainActivity;

public final class MainPanelSlideListener implements SlidingPaneLayout.PanelSlideListener {
    public final MainActivity activity;

    public MainPanelSlideListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPanelClosed(View view) {
        Checks.checkNotNullParameter(view, "panel");
    }

    @Override
    public final void onPanelOpened(View view) {
        Checks.checkNotNullParameter(view, "panel");
    }

    @Override
    public final void onPanelSlide(View view, float f) {
        Checks.checkNotNullParameter(view, "panel");
        // Called on every slide step, so the state is refreshed continuously while the panel
        // moves.
        this.activity.updatePanelState();
    }
}
