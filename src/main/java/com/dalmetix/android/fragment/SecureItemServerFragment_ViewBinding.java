/*
 * Copies six EditText references from an inflated view tree into a SecureItemServerFragment's
 * fields, one per layout id, inside the constructor. The fragment can use them only after this has
 * run.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemServerFragment_ViewBinding implements Unbinder {

    @UiThread
    public SecureItemServerFragment_ViewBinding(SecureItemServerFragment target, View source) {
        target.applicationView = ViewFinder.findRequiredViewAsType(source, R.id.fr_si_applicaiton, "field 'applicationView'", EditText.class);
        target.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        target.portView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_port, source, "field 'portView'"), R.id.fr_si_port, "field 'portView'", EditText.class);
        target.serverAddressView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_server_address, source, "field 'serverAddressView'"), R.id.fr_si_server_address, "field 'serverAddressView'", EditText.class);
        target.usernameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_username, source, "field 'usernameView'"), R.id.fr_si_username, "field 'usernameView'", EditText.class);
        target.twoFAView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_2fa_text, source, "field 'twoFAView'"), R.id.fr_si_2fa_text, "field 'twoFAView'", EditText.class);
    }

    @Override
    public void unbind() {}
}
