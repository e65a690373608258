/*
 * Assigns the five EditText fields of SecureItemInstantMessengerFragment by resource id from the
 * given view, on the UI thread. unbind keeps nothing.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemInstantMessengerFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemInstantMessengerFragment_ViewBinding(SecureItemInstantMessengerFragment secureItemInstantMessengerFragment, View view) {
        // Lookups go in order of field name. Each stands alone, so reordering changes nothing.
        secureItemInstantMessengerFragment.applicationView = (EditText) ViewFinder.findRequiredViewAsType(view, R.id.fr_si_applicaiton, "field 'applicationView'", EditText.class);
        // The remaining fields are found and then cast in two calls, each given the same id and
        // label.
        secureItemInstantMessengerFragment.nameView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, view, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        secureItemInstantMessengerFragment.portView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_port, view, "field 'portView'"), R.id.fr_si_port, "field 'portView'", EditText.class);
        secureItemInstantMessengerFragment.serverAddressView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_server_address, view, "field 'serverAddressView'"), R.id.fr_si_server_address, "field 'serverAddressView'", EditText.class);
        // fr_si_port and fr_si_username are shared ids that the email account binding also looks
        // up, so each layout using them must declare them.
        secureItemInstantMessengerFragment.usernameView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_username, view, "field 'usernameView'"), R.id.fr_si_username, "field 'usernameView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
