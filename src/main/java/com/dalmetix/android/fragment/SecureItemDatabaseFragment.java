/*
 * Form fragment for database items, with a required name plus server address, port, database and
 * username. Saving runs the base class first, puts the name on the item and stores the other four
 * fields as plain strings in the properties. Loading reads the same four keys back, so each key
 * must stay identical in both methods.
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

public class SecureItemDatabaseFragment extends SecureItemBaseFragment {

    // <editor-fold desc="View binding">
    @BindView(R.id.fr_sidb_database)
    EditText databaseView;
    @BindView(R.id.fr_si_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;
    @BindView(R.id.fr_si_port)
    EditText portView;
    @BindView(R.id.fr_si_server_address)
    EditText serverAddressView;
    @BindView(R.id.fr_si_username)
    EditText usernameView;
    // </editor-fold>

    @Override
    public final void disableFields() {
        // Every bound field is made read-only here. A new field needs a line here as well as in
        // save, in load and in the binding.
        nameView.setEnabled(false);
        serverAddressView.setEnabled(false);
        portView.setEnabled(false);
        databaseView.setEnabled(false);
        usernameView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.Database;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_database;
    }

    @Override
    public final void saveToProperties(SecureItem item, SecureItemProperties properties) {
        super.saveToProperties(item, properties);
        AbstractKeyPair.setItemName(nameView, item);
        properties.setString("server_address", serverAddressView.getText().toString());
        // The port is stored as raw text and is not parsed, so an empty or non-numeric entry is
        // saved exactly as typed.
        properties.setString("port", portView.getText().toString());
        properties.setString("database", databaseView.getText().toString());
        properties.setString("username", usernameView.getText().toString());
    }

    @Override
    public final void loadFromProperties(SecureItem item, SecureItemProperties properties) {
        super.loadFromProperties(item, properties);
        nameView.setText(item.getName());
        // These keys mirror those in saveToProperties. A key renamed on only one side would leave
        // that field blank on load.
        serverAddressView.setText(properties.getString("server_address"));
        portView.setText(properties.getString("port"));
        databaseView.setText(properties.getString("database"));
        usernameView.setText(properties.getString("username"));
    }
}
