/*
 * Closes the browser's popup when the soft keyboard appears. The check runs on every global layout
 * pass but spares the popups that take typed input.
 */
package com.dalmetix.android.ui.securebrowser;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Fields
    public final SecureBrowserFragment fragment;

    // Callbacks
    @Override
    public final void onGlobalLayout() {
        final SecureBrowserFragment fragment = this.fragment;
        // An empty popup container leaves nothing to close; a null fragment view means there is no
        // layout to measure.
        if (fragment.popupContainer.getChildCount() == 0) {
            return;
        }
        final View view = fragment.getView();
        if (view == null) {
            return;
        }
        final Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        final int height = view.getRootView().getHeight();
        // The keyboard counts as open when more than 15% of the root height lies below the visible
        // frame. Example: root 2000 px and frame bottom 1400 px give 600 > 300. The
        // update-password, add-account, update-existing-account and save-login popups stay open.
        if ((height - rect.bottom) > height * 0.15 && !fragment.isUpdatePasswordPopupShowing() && !fragment.isAddAccountPopupShowing() && !fragment.isUpdateExistingAccountPopupShowing() && !fragment.isSaveLoginPopupShowing()) {
            fragment.hidePopup();
        }
    }

    // Constructors
    public KeyboardVisibilityListener(final SecureBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
