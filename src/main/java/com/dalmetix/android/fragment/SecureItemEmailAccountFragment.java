/*
 * Form fragment for email account items, with a required name plus SMTP server, port, type and
 * username. Saving puts the name on the item and passes each EditText directly to the properties
 * under its key. Loading reads the same keys back, so a key changed in one method must also change
 * in the other.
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

public class SecureItemEmailAccountFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_si_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;
    @BindView(R.id.fr_si_port)
    EditText portView;
    @BindView(R.id.fr_siea_smpt_server)
    EditText smptServerView;
    @BindView(R.id.fr_si_type)
    EditText typeView;
    @BindView(R.id.fr_si_username)
    EditText usernameView;

    @Override
    public final void disableFields() {
        // Every bound field is made read-only here, so a new field must be added here too.
        nameView.setEnabled(false);
        smptServerView.setEnabled(false);
        portView.setEnabled(false);
        typeView.setEnabled(false);
        usernameView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.EmailAccount;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_email_account;
    }

    @Override
    public final void saveToProperties(SecureItem item, SecureItemProperties properties) {
        super.saveToProperties(item, properties);
        AbstractKeyPair.setItemName(nameView, item);
        // These calls hand the EditText itself to setString, unlike the database form, which
        // converts the text to a string first.
        properties.setString("smtp_server", smptServerView);
        properties.setString("port", portView);
        properties.setString("type", typeView);
        properties.setString("username", usernameView);
    }

    @Override
    public final void loadFromProperties(SecureItem item, SecureItemProperties properties) {
        super.loadFromProperties(item, properties);
        nameView.setText(item.getName());
        // The key here is "smtp_server", which matches the key written in saveToProperties.
        smptServerView.setText(properties.getString("smtp_server"));
        portView.setText(properties.getString("port"));
        typeView.setText(properties.getString("type"));
        usernameView.setText(properties.getString("username"));
    }
}
