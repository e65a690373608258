/*
 * Fills the activity's code field and trusted-device checkbox from the source view, then gives the
 * verify button, the lost-phone view and the trusted-device info view each a
 * TwoStepVerificationClickListener with index 0, 1 or 2. unbind leaves the fields set.
 */
package com.dalmetix.android.ui.auth.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.TwoStepVerificationClickListener;
import unnamed.ViewBindingUtils;

public final class SignInTwoStepVerificationActivity_ViewBinding implements Unbinder {
    @UiThread
    public SignInTwoStepVerificationActivity_ViewBinding(SignInTwoStepVerificationActivity target, View source) {
        // codeView uses the one-call typed lookup; trustedDeviceView below finds and then casts in
        // two steps, repeating the same id for both calls.
        target.codeView = ViewBindingUtils.findRequiredViewAsType(source, R.id.ac_sitsv_code, "field 'codeView'", EditText.class);

        target.trustedDeviceView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ac_sitsv_trusted_device, source, "field 'trustedDeviceView'"), R.id.ac_sitsv_trusted_device, "field 'trustedDeviceView'", CheckBox.class);

        View view = ViewBindingUtils.findRequiredView(R.id.ac_sitvs_button_verify, source, "method 'onClickButtonVerify'");
        view.setOnClickListener(new TwoStepVerificationClickListener(target, 0));

        // The lost-phone and info views are bound only for clicks; the activity keeps no field for
        // them.
        view = ViewBindingUtils.findRequiredView(R.id.ac_sitsv_lost_phone, source, "method 'onClickLostPhone'");
        view.setOnClickListener(new TwoStepVerificationClickListener(target, 1));

        view = ViewBindingUtils.findRequiredView(R.id.ac_sitsv_trusted_device_info, source, "method 'onClickTrustedDeviceInfo'");
        view.setOnClickListener(new TwoStepVerificationClickListener(target, 2));
    }

    @Override
    public void unbind() {
    }
}
