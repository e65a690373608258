/*
 * Reads again whether two-step verification is on and makes the fragment's switch and
 * trusted-device row match it. The fragment posts this to its view after a two-step update event.
 * Any failure is only logged: as an error when the secure database instance is open, and as a
 * warning otherwise.
 */
package com.dalmetix.android.ui.settings.security;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import unnamed.DaoUpdater;
import unnamed.Logger2;
import unnamed.SecureDatabaseHelper;

public final class SecurityRefreshRunnable implements Runnable {
    public final SecuritySettingsFragment fragment;

    public SecurityRefreshRunnable(SecuritySettingsFragment securitySettingsFragment) {
        this.fragment = securitySettingsFragment;
    }

    @Override
    public final void run() {
        SecuritySettingsFragment securitySettingsFragment = this.fragment;
        // Throws NullPointerException here if the fragment is null, before any database work.
        securitySettingsFragment.getClass();
        try {
            DaoUpdater twoStepVerificationManager = new DaoUpdater(SecureDatabaseHelper.getInstance());
            boolean isEnabled = twoStepVerificationManager.isTwoStepVerificationEnabled();
            SwitchCompat twoStepVerificationSwitch = securitySettingsFragment.twoStepVerificationView;
            TwoStepVerificationCheckedListener twoStepVerificationCheckedListener = securitySettingsFragment.twoStepVerificationListener;
            // The listener is removed around setChecked so this programmatic change does not run
            // TwoStepVerificationCheckedListener, which would start the wizard or the switch-off
            // request. It is attached again right after.
            twoStepVerificationSwitch.setOnCheckedChangeListener(null);
            twoStepVerificationSwitch.setChecked(isEnabled);
            twoStepVerificationSwitch.setOnCheckedChangeListener(twoStepVerificationCheckedListener);
            // The trusted-device row is shown only while two-step verification is on.
            securitySettingsFragment.trustedDeviceView.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        } catch (Exception exception) {
            boolean isInstanceOpen = SecureDatabaseHelper.isInstanceOpen();
            if (isInstanceOpen) {
                Logger2.logError(exception);
            } else {
                Logger2.logWarning(exception);
            }
        }
    }
}
