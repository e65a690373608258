/*
 * Binds ViewSecureItemSshKeyFragment to its inflated layout. The constructor finds the name,
 * server address, port, passphrase, public key and private key views by id under the given root,
 * casts each to TextView and assigns it to the matching fragment field. Each lookup is given text
 * naming the field it fills.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ViewSecureItemSshKeyFragment_ViewBinding implements Unbinder {

    @UiThread
    public ViewSecureItemSshKeyFragment_ViewBinding(ViewSecureItemSshKeyFragment target, View source) {
        target.nameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_name, "field 'nameView'", TextView.class);
        target.serverAddressView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_server_address, source,
                "field 'serverAddressView'"), R.id.fr_vwim_server_address, "field 'serverAddressView'", TextView.class);
        target.portView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_port, source, "field 'portView'"),
                R.id.fr_vwim_port, "field 'portView'", TextView.class);
        // The passphrase is cast to a plain TextView here, which matches how the fragment declares
        // and fills it.
        target.passphraseView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_passphrase, source,
                "field 'passphraseView'"), R.id.fr_vwim_passphrase, "field 'passphraseView'", TextView.class);
        target.publicKeyView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_public_key, source,
                "field 'publicKeyView'"), R.id.fr_vwim_public_key, "field 'publicKeyView'", TextView.class);
        target.privateKeyView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_private_key, source,
                "field 'privateKeyView'"), R.id.fr_vwim_private_key, "field 'privateKeyView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
