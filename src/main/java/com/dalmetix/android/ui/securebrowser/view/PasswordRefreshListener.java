/*
 * Replaces the password field's text with a new password of the length the seek bar currently
 * shows. It is registered as the password generator box's refresh listener.
 */
package com.dalmetix.android.ui.securebrowser.view;

import unnamed.PasswordGeneration;
import unnamed.RefreshListener;

public final class PasswordRefreshListener implements RefreshListener {
    public final UpdatePasswordView view;

    public PasswordRefreshListener(UpdatePasswordView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        UpdatePasswordView view = this.view;
        String password = PasswordGeneration.generatePasswordString(view.passwordLengthSeekBar.getProgress(), true, true, true, true);
        view.passwordEditText.setText(password);
        // Puts the cursor after the last generated character.
        view.passwordEditText.setSelection(view.passwordEditText.length());
    }
}
