/*
 * Binds each view field of a ViewSecureItemWiFiFragment by looking up its id in the given root
 * view and casting it to the field's type. The quoted description strings name the field in any
 * lookup or cast error.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ViewSecureItemWiFiFragment_ViewBinding implements Unbinder {

    @UiThread
    public ViewSecureItemWiFiFragment_ViewBinding(ViewSecureItemWiFiFragment viewSecureItemWiFiFragment, View view) {
        // The name field uses the combined find-and-cast helper. The other fields find the view
        // first and cast it in a separate call with the same id and description.
        viewSecureItemWiFiFragment.nameView = (TextView) ViewFinder.findRequiredViewAsType(view, R.id.fr_vwim_name, "field 'nameView'", TextView.class);
        viewSecureItemWiFiFragment.ssidView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_ssid, view, "field 'ssidView'"), R.id.fr_vwim_ssid, "field 'ssidView'", TextView.class);
        // Cast to the custom ReadOnlyPasswordView, so the layout element with this id must be of
        // that type.
        viewSecureItemWiFiFragment.passwordView = (ReadOnlyPasswordView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_password, view, "field 'passwordView'"), R.id.fr_vwim_password, "field 'passwordView'", ReadOnlyPasswordView.class);
        viewSecureItemWiFiFragment.authenticationView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_authentication, view, "field 'authenticationView'"), R.id.fr_vwim_authentication, "field 'authenticationView'", TextView.class);
        viewSecureItemWiFiFragment.encryptionView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_encryption, view, "field 'encryptionView'"), R.id.fr_vwim_encryption, "field 'encryptionView'", TextView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
