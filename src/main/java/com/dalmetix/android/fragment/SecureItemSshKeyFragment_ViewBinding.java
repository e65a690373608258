/*
 * Copies eight EditText references into a SecureItemSshKeyFragment's fields from an inflated view
 * tree, looked up by layout id in the constructor. The port and server address come from
 * fr_si_port and fr_si_server_address, the same ids the server screen's binding uses.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemSshKeyFragment_ViewBinding implements Unbinder {

    @UiThread
    public SecureItemSshKeyFragment_ViewBinding(SecureItemSshKeyFragment target, View source) {
        target.bitStrengthView = ViewFinder.findRequiredViewAsType(source, R.id.fr_sisk_bit_strength, "field 'bitStrengthView'", EditText.class);
        target.formatView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sisk_format, source, "field 'formatView'"), R.id.fr_sisk_format, "field 'formatView'", EditText.class);
        target.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        target.passphraseView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sisk_passphrase, source, "field 'passphraseView'"), R.id.fr_sisk_passphrase, "field 'passphraseView'", EditText.class);
        target.portView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_port, source, "field 'portView'"), R.id.fr_si_port, "field 'portView'", EditText.class);
        target.privateKeyView =ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sisk_private_key, source, "field 'privateKeyView'"), R.id.fr_sisk_private_key, "field 'privateKeyView'", EditText.class);
        target.publicKeyView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sisk_public_key, source, "field 'publicKeyView'"), R.id.fr_sisk_public_key, "field 'publicKeyView'", EditText.class);
        target.serverAddressView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_server_address, source, "field 'serverAddressView'"), R.id.fr_si_server_address, "field 'serverAddressView'", EditText.class);
    }

    @Override
    public void unbind() {}
}
