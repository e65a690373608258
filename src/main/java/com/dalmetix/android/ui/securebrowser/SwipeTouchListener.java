/*
 * Keeps pull-to-refresh from starting partway down a page. When a touch ends, it enables the
 * SwipeRefreshLayout only if the web view is scrolled less than 50 pixels from the top.
 */
package com.dalmetix.android.ui.securebrowser;

import android.view.MotionEvent;
import android.view.View;

public final class SwipeTouchListener implements View.OnTouchListener {
    // Fields
    public final SecureBrowserFragment fragment;

    // Callbacks
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final SecureBrowserFragment fragment = this.fragment;
        final int actionMasked = motionEvent.getActionMasked();
        // ACTION_UP or ACTION_CANCEL: pull-to-refresh only near the top of the page
        if (actionMasked == 1 || actionMasked == 3) {
            // Example: scrollY 30 enables refresh, while scrollY 400 disables it until a later
            // touch ends near the top.
            fragment.swipeRefreshLayout.setEnabled(fragment.webView.getScrollY() < 50);
        }
        // Returning false leaves the event to the view, so scrolling and taps behave as usual.
        return false;
    }

    // Constructors
    public SwipeTouchListener(final SecureBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
