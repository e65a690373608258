/*
 * Binds the security fragment's views from the inflated layout. Each @BindView field is found by
 * id and cast to its declared type, and each of the five clickable rows gets a
 * SecuritySettingsClickListener with its own index. The description strings name the field or
 * method that each lookup is for. The constructor is marked @UiThread and must run before the
 * fragment reads any of these fields.
 */
package com.dalmetix.android.ui.settings.security;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.SecuritySettingsClickListener;
import unnamed.ViewFinder;

public class SecuritySettingsFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecuritySettingsFragment_ViewBinding(SecuritySettingsFragment securitySettingsFragment, View view) {
        securitySettingsFragment.enablePinSwitch = (SwitchCompat) ViewFinder.requireViewAs(view, R.id.fr_sts_enable_pin, "field 'enablePinSwitch'", SwitchCompat.class);
        securitySettingsFragment.trustedDeviceSwitch = (SwitchCompat) ViewFinder.castTo(ViewFinder.requireView(R.id.fr_sts_trusted_device, view, "field 'trustedDeviceSwitch'"), R.id.fr_sts_trusted_device, "field 'trustedDeviceSwitch'", SwitchCompat.class);
        securitySettingsFragment.twoStepVerificationView = (SwitchCompat) ViewFinder.castTo(ViewFinder.requireView(R.id.fr_sts_two_step_verification, view, "field 'twoStepVerificationView'"), R.id.fr_sts_two_step_verification, "field 'twoStepVerificationView'", SwitchCompat.class);
        securitySettingsFragment.fingerprintSwitch = (SwitchCompat) ViewFinder.castTo(ViewFinder.requireView(R.id.fr_sts_enable_fingerprint, view, "field 'fingerprintSwitch'"), R.id.fr_sts_enable_fingerprint, "field 'fingerprintSwitch'", SwitchCompat.class);
        securitySettingsFragment.fingerprintView = ViewFinder.requireView(R.id.fr_sts_fingerprint_parent, view, "field 'fingerprintView'");
        securitySettingsFragment.trustedDeviceView = ViewFinder.requireView(R.id.fr_sts_trusted_device_parent, view, "field 'trustedDeviceView'");
        // The recovery-code view is looked up once and used for both the field and its click
        // listener, which is why the description names both.
        View getRecoveryCode = ViewFinder.requireView(R.id.fr_sts_get_recovery_code, view, "field 'getRecoveryCodeView' and method 'onClickGetRecoveryCode'");
        securitySettingsFragment.getRecoveryCodeView = (TextView) ViewFinder.castTo(getRecoveryCode, R.id.fr_sts_get_recovery_code, "field 'getRecoveryCodeView'", TextView.class);
        getRecoveryCode.setOnClickListener(new SecuritySettingsClickListener(securitySettingsFragment, 0));
        // The change-PIN row is kept as a field because the switch listeners and the refresher
        // show or hide it to match the PIN switch.
        View changePin = ViewFinder.requireView(R.id.fr_sts_change_pin, view, "field 'changePinView' and method 'onClickChangePin'");
        securitySettingsFragment.changePinView = changePin;
        changePin.setOnClickListener(new SecuritySettingsClickListener(securitySettingsFragment, 1));
        // These three rows have no field; only their click listeners are set.
        ViewFinder.requireView(R.id.fr_sts_change_master_password, view, "method 'onClickChangeMasterPassword'").setOnClickListener(new SecuritySettingsClickListener(securitySettingsFragment, 2));
        ViewFinder.requireView(R.id.fr_sts_password_generator, view, "method 'onClickPasswordGenerator'").setOnClickListener(new SecuritySettingsClickListener(securitySettingsFragment, 3));
        ViewFinder.requireView(R.id.fr_sts_trusted_device_info, view, "method 'onClickTrustedDeviceInfo'").setOnClickListener(new SecuritySettingsClickListener(securitySettingsFragment, 4));
    }

    @Override
    public void unbind() {
    }
}
