package com.dalmetix.android.ui.twostepverification.fragment;

import android.view.View;

import unnamed.SecurityCodeFragment;

/**
 * Takes the backup codes screen on to the wizard's next step when the button is tapped.
 */
public final class NextButtonClickListener implements View.OnClickListener {

    public final SecurityCodeFragment fragment;

    @Override
    public final void onClick(View view) {
        SecurityCodeFragment twoStepVerificationBackupSecurityCodeFragment = fragment;
        twoStepVerificationBackupSecurityCodeFragment.onClickButtonNext();
    }

    public NextButtonClickListener(SecurityCodeFragment fragment) {
        this.fragment = fragment;
    }
}
