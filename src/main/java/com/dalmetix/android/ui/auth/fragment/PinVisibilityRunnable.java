/*
 * Applies one visibility to every PIN screen control at once: INVISIBLE when hidden and VISIBLE
 * otherwise. INVISIBLE keeps the layout space. Showing the controls also clears the entered PIN,
 * so a revealed screen starts empty.
 */
package com.dalmetix.android.ui.auth.fragment;

import android.view.View;

public final class PinVisibilityRunnable implements Runnable {

    public final PinFragment fragment;
    public final boolean hidden;

    public PinVisibilityRunnable(PinFragment fragment, boolean hidden) {
        this.fragment = fragment;
        this.hidden = hidden;
    }

    @Override
    public final void run() {
        PinFragment fragment = this.fragment;
        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        fragment.pinKeyboardView.setVisibility(visibility);
        fragment.symbolsView.setVisibility(visibility);
        fragment.enterPinView.setVisibility(visibility);
        fragment.errorView.setVisibility(visibility);
        fragment.tvLocked.setVisibility(visibility);
        fragment.deleteButton.setVisibility(visibility);
        fragment.useMasterPasswordButton.setVisibility(visibility);
        // ivLogo may be null because the binding looks it up with a plain findViewById.
        if (fragment.ivLogo != null) {
            fragment.ivLogo.setVisibility(visibility);
        }
        // Clearing happens only when showing, so hiding keeps the digits entered so far.
        if (visibility == View.VISIBLE) {
            fragment.clearPin(null);
        }
    }

}
