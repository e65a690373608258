/*
 * Binds the six EditText fields of a Wi-Fi secure item fragment to views found by resource id in
 * the given source view, and clears them on unbind. Every lookup is a required one, and each
 * passes a description naming the target field. The binding holds the fragment until unbind.
 * Unbind nulls the binding's own reference first and then each bound field.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemWiFiFragment_ViewBinding implements Unbinder {
    private SecureItemWiFiFragment target;

    @UiThread
    public SecureItemWiFiFragment_ViewBinding(SecureItemWiFiFragment target, View source) {
        this.target = target;
        // Only this field uses the combined find-and-cast helper. The others find the view first
        // and then cast it, passing the same id and description again.
        target.authenticationView = (EditText) ViewFinder.findRequiredViewAsType(source, R.id.fr_siwf_authentication, "field 'authenticationView'", EditText.class);
        target.encryptionView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siwf_encryption, source, "field 'encryptionView'"), R.id.fr_siwf_encryption, "field 'encryptionView'", EditText.class);
        target.fipsModeView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siwf_fips_mode, source, "field 'fipsModeView'"), R.id.fr_siwf_fips_mode, "field 'fipsModeView'", EditText.class);
        target.keyTypeView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siwf_key_type, source, "field 'keyTypeView'"), R.id.fr_siwf_key_type, "field 'keyTypeView'", EditText.class);
        // The name field uses the generic fr_si_name id, not an fr_siwf_ id like its siblings.
        target.nameView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        target.ssidView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siwf_ssid, source, "field 'ssidView'"), R.id.fr_siwf_ssid, "field 'ssidView'", EditText.class);
    }

    /**
     * Clears the fields set in the constructor; a second unbind is rejected.
     */
    public void unbind() {
        SecureItemWiFiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here on the binding no longer references the fragment, so any later unbind call
        // fails the null check above.
        this.target = null;
        target.authenticationView = null;
        target.encryptionView = null;
        target.fipsModeView = null;
        target.keyTypeView = null;
        target.nameView = null;
        target.ssidView = null;
    }
}
