/*
 * Shows a saved SSH key entry read-only. showItem copies the item name and the server_address,
 * port, passphrase, public_key and private_key properties into plain text views that the companion
 * binding class fills. Unlike the password-bearing views, it shows the passphrase as ordinary text
 * and enables or disables no control based on content.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

import unnamed.ItemViewFragment;

public class ViewSecureItemSshKeyFragment extends ItemViewFragment {

    @BindView(R.id.fr_vwim_name)
    TextView nameView;

    @BindView(R.id.fr_vwim_server_address)
    TextView serverAddressView;

    @BindView(R.id.fr_vwim_port)
    TextView portView;

    @BindView(R.id.fr_vwim_passphrase)
    TextView passphraseView;

    @BindView(R.id.fr_vwim_public_key)
    TextView publicKeyView;

    @BindView(R.id.fr_vwim_private_key)
    TextView privateKeyView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_ssh_key, container, false);
    }

    @Override
    public final void showItem(SecureItem secureItem, SecureItemProperties properties) {
        // The base class handles the item first; each property then goes straight into its view
        // with no empty check.
        super.showItem(secureItem, properties);
        nameView.setText(secureItem.getName());
        serverAddressView.setText(properties.getString("server_address"));
        portView.setText(properties.getString("port"));
        // The passphrase is put in a plain TextView, not in a ReadOnlyPasswordView as the other
        // views use for passwords.
        passphraseView.setText(properties.getString("passphrase"));
        publicKeyView.setText(properties.getString("public_key"));
        privateKeyView.setText(properties.getString("private_key"));
    }
}
