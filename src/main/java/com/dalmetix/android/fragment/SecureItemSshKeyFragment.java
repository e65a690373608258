/*
 * Edits an SSH key entry. loadProperties fills eight text fields from the item name and seven
 * property values, saveProperties stores them back under the same keys, and disableFields disables
 * all eight. The server address and port use the same layout ids and property keys as the server
 * entry screen.
 */
package com.dalmetix.android.fragment;

import android.widget.EditText;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import unnamed.AbstractKeyPair;

public class SecureItemSshKeyFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_sisk_bit_strength)
    EditText bitStrengthView;

    @BindView(R.id.fr_sisk_format)
    EditText formatView;

    @NotEmpty(messageId = com.dalmetix.android.R.string.RequiredField, order = 1)
    @BindView(R.id.fr_si_name)
    EditText nameView;

    @BindView(R.id.fr_sisk_passphrase)
    EditText passphraseView;

    @BindView(R.id.fr_si_port)
    EditText portView;

    @BindView(R.id.fr_sisk_private_key)
    EditText privateKeyView;

    @BindView(R.id.fr_sisk_public_key)
    EditText publicKeyView;

    @BindView(R.id.fr_si_server_address)
    EditText serverAddressView;

    @Override
    public final void disableFields() {
        nameView.setEnabled(false);
        serverAddressView.setEnabled(false);
        portView.setEnabled(false);
        bitStrengthView.setEnabled(false);
        formatView.setEnabled(false);
        passphraseView.setEnabled(false);
        publicKeyView.setEnabled(false);
        privateKeyView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.SshKey;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_ssh_key;
    }

    @Override
    public final void saveProperties(SecureItem item, SecureItemProperties properties) {
        super.saveProperties(item, properties);
        // The name is stored on the item and the rest as properties. The passphrase and both keys
        // go through the same setString call as the other fields, with no special handling here.
        AbstractKeyPair.setItemName(nameView, item);
        properties.setString("server_address", serverAddressView);
        properties.setString("port", portView);
        properties.setString("bit_strength", bitStrengthView);
        properties.setString("format", formatView);
        properties.setString("passphrase", passphraseView);
        properties.setString("public_key", publicKeyView);
        properties.setString("private_key", privateKeyView);
    }

    @Override
    public final void loadProperties(SecureItem item, SecureItemProperties properties) {
        // The keys mirror saveProperties one for one; for example, the field saved under
        // bit_strength is read back from bit_strength.
        super.loadProperties(item, properties);
        nameView.setText(item.getName());
        serverAddressView.setText(properties.getString("server_address"));
        portView.setText(properties.getString("port"));
        bitStrengthView.setText(properties.getString("bit_strength"));
        formatView.setText(properties.getString("format"));
        passphraseView.setText(properties.getString("passphrase"));
        publicKeyView.setText(properties.getString("public_key"));
        privateKeyView.setText(properties.getString("private_key"));
    }

}
