/*
 * Sets the starting password length once the seek bar has real dimensions. It unregisters itself
 * and sets progress to 20, and PasswordLengthSeekBarListener reacts by placing the marker and
 * generating a password.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.view.View;

public final class PasswordLengthLayoutListener implements View.OnLayoutChangeListener {
    public final UpdatePasswordView view;


    public PasswordLengthLayoutListener(UpdatePasswordView view) {
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        UpdatePasswordView view = this.view;
        // Set the initial length once, after the seek bar has been laid out
        view.passwordLengthSeekBar.removeOnLayoutChangeListener(this);
        // A progress of 20 is above the minimum of 4 that PasswordLengthSeekBarListener enforces,
        // so that listener keeps it as it is.
        view.passwordLengthSeekBar.setProgress(20);
    }
}
