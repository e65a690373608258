package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Watches an overlay popup's first layout: a popup taller than the popup height limit
 * (browser_popup_max_height) is cut down to it, so a long list stays scrollable on screen.
 */
public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupManager manager;
    public final View view;

    public PopupLayoutListener(PopupManager manager, View view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (view.isAttachedToWindow() && view.getHeight() > manager.maxHeight) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) manager.maxHeight;
            manager.windowManager.updateViewLayout(view, params);
        }
    }
}
