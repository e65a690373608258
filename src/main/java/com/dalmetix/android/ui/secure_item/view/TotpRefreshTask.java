/*
 * Runs the fragment's TOTP code update as a Runnable, so the refresh can be posted or scheduled
 * from outside the fragment.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;

import unnamed.Logger2;

public final class TotpRefreshTask implements Runnable {

    public final ViewSecureItemServerFragment fragment;

    public TotpRefreshTask(ViewSecureItemServerFragment viewSecureItemServerFragment) {
        this.fragment = viewSecureItemServerFragment;
    }

    @Override
    public final void run() {
        ViewSecureItemServerFragment viewSecureItemServerFragment = fragment;
        try {
            viewSecureItemServerFragment.updateTotpCode();
        } catch (Exception e) {
            // A failing update hides the TOTP view and logs the error instead of letting the
            // exception escape run.
            viewSecureItemServerFragment.totpView.setVisibility(View.GONE);
            Logger2.logError(e);
        }
    }
}
