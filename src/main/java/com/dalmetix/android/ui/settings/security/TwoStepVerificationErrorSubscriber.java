/*
 * Handles failure of the two-step switch-off request. After the base handler's onError, it sets
 * the switch to off with the listener removed, then attaches the fragment's listener again, so the
 * reset does not reach TwoStepVerificationCheckedListener and start another request.
 */
package com.dalmetix.android.ui.settings.security;

import android.content.Context;

import unnamed.DialogEventHandler;

public final class TwoStepVerificationErrorSubscriber extends DialogEventHandler {
    public final TwoStepVerificationCheckedListener listener;

    public TwoStepVerificationErrorSubscriber(TwoStepVerificationCheckedListener twoStepVerificationCheckedListener, Context context) {
        super(context, 0);
        this.listener = twoStepVerificationCheckedListener;
    }

    @Override public final void onError(Throwable th) {
        // The base handler runs first, so its error handling happens before the switch is reset.
        super.onError(th);
        TwoStepVerificationCheckedListener twoStepVerificationCheckedListener = this.listener;
        SecuritySettingsFragment securitySettingsFragment = twoStepVerificationCheckedListener.fragment;
        securitySettingsFragment.twoStepVerificationView.setOnCheckedChangeListener(null);
        securitySettingsFragment.twoStepVerificationView.setChecked(false);
        securitySettingsFragment.twoStepVerificationView.setOnCheckedChangeListener(twoStepVerificationCheckedListener.fragment.twoStepVerificationListener);
    }
}
