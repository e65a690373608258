/*
 * Binds UpdateExistingAccountPasswordView's views to their layout ids in the given root view, and
 * unbind clears them again. Each lookup gets a resource id and a text naming the field or method
 * it serves. The constructor also attaches the update click listener and reads the required-field
 * message once.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppPasswordStrengthView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class UpdateExistingAccountPasswordView_ViewBinding implements Unbinder {
    private UpdateExistingAccountPasswordView target;

    @UiThread
    public UpdateExistingAccountPasswordView_ViewBinding(UpdateExistingAccountPasswordView target, View source) {
        this.target = target;
        target.spName = (Spinner) ViewFinder.findRequiredViewAsType(source, R.id.vw_ueap_sp_name, "field 'spName'", Spinner.class);
        target.etUsername = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_ueap_et_username, source, "field 'etUsername'"), R.id.vw_ueap_et_username, "field 'etUsername'", EditText.class);
        target.passwordGeneratorBox = (AppPasswordGeneratorEditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_ueap_et_password, source, "field 'passwordGeneratorBox'"), R.id.vw_ueap_et_password, "field 'passwordGeneratorBox'", AppPasswordGeneratorEditText.class);
        target.passwordStrengthView = (AppPasswordStrengthView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_ueap_strength_view, source, "field 'passwordStrengthView'"), R.id.vw_ueap_strength_view, "field 'passwordStrengthView'", AppPasswordStrengthView.class);
        // The button's listener is attached without keeping the button in a field, so unbind has
        // nothing to clear for it.
        ViewFinder.findRequiredView(R.id.vw_ueap_btn_yes, source, "method 'onUpdatePasswordClick'").setOnClickListener(new ViewClickListener(target, 25));
        // The string is read at bind time and is not cleared by unbind.
        target.requireFieldString = source.getContext().getResources().getString(R.string.RequiredField);
    }

    /**
     * The target reference is cleared first, so a second call finds null and throws
     * IllegalStateException. Only the four view fields are nulled; requireFieldString and
     * listeners already set on views remain.
     */
    @Override
    public void unbind() {
        UpdateExistingAccountPasswordView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.spName = null;
        target.etUsername = null;
        target.passwordGeneratorBox = null;
        target.passwordStrengthView = null;
    }
}
