/*
 * Connects ViewSecureItemInstantMessengerFragment to its inflated layout. The constructor finds
 * each view by id under the given root, casts it to the TextView or ReadOnlyPasswordView its field
 * expects, and assigns it. Each lookup is given text naming the field it fills.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ViewSecureItemInstantMessengerFragment_ViewBinding implements Unbinder {

    @UiThread
    public ViewSecureItemInstantMessengerFragment_ViewBinding(ViewSecureItemInstantMessengerFragment target, View source) {
        target.nameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_name, "field 'nameView'", TextView.class);
        target.serverAddressView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_server_address, source,
                "field 'serverAddressView'"), R.id.fr_vwim_server_address, "field 'serverAddressView'", TextView.class);
        target.portView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_port, source, "field 'portView'"),
                R.id.fr_vwim_port, "field 'portView'", TextView.class);
        target.usernameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_username, source,
                "field 'usernameView'"), R.id.fr_vwim_username, "field 'usernameView'", TextView.class);
        // No cast is needed, because the fragment only enables or disables this view.
        target.usernameCopyView = ViewFinder.findRequiredView(R.id.fr_vwim_username_copy, source, "field 'usernameCopyView'");
        target.passwordView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_password, source,
                "field 'passwordView'"), R.id.fr_vwim_password, "field 'passwordView'", ReadOnlyPasswordView.class);
    }

    @Override
    public void unbind() {
    }
}
