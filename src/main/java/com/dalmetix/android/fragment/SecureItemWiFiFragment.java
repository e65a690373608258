/*
 * Edits a Wi-Fi entry with six text fields. loadProperties fills them from the item name and five
 * properties, saveProperties writes them back under the same keys, and disableFields turns every
 * one off.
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

public class SecureItemWiFiFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_siwf_authentication)
    EditText authenticationView;

    @BindView(R.id.fr_siwf_encryption)
    EditText encryptionView;

    @BindView(R.id.fr_siwf_fips_mode)
    EditText fipsModeView;

    @BindView(R.id.fr_siwf_key_type)
    EditText keyTypeView;

    @NotEmpty(messageId = com.dalmetix.android.R.string.RequiredField, order = 1)
    @BindView(R.id.fr_si_name)
    EditText nameView;

    @BindView(R.id.fr_siwf_ssid)
    EditText ssidView;

    @Override
    public final void disableFields() {
        // All six bound fields are disabled. A new field needs its own line here.
        nameView.setEnabled(false);
        ssidView.setEnabled(false);
        authenticationView.setEnabled(false);
        encryptionView.setEnabled(false);
        fipsModeView.setEnabled(false);
        keyTypeView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.WiFi;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_wifi;
    }

    @Override
    public final void saveProperties(SecureItem item, SecureItemProperties properties) {
        super.saveProperties(item, properties);
        // The name lives on the item rather than in properties. SSID, authentication, encryption,
        // FIPS mode and key type are stored as strings under the keys that loadProperties reads
        // back.
        AbstractKeyPair.setItemName(nameView, item);
        properties.setString("ssid", ssidView);
        properties.setString("authentication", authenticationView);
        properties.setString("encryption", encryptionView);
        properties.setString("fips_mode", fipsModeView);
        properties.setString("key_type", keyTypeView);
    }

    @Override
    public final void loadProperties(SecureItem item, SecureItemProperties properties) {
        // Each key matches saveProperties exactly. A property that was never saved reaches its
        // field through getString, with no default filled in here.
        super.loadProperties(item, properties);
        nameView.setText(item.getName());
        ssidView.setText(properties.getString("ssid"));
        authenticationView.setText(properties.getString("authentication"));
        encryptionView.setText(properties.getString("encryption"));
        fipsModeView.setText(properties.getString("fips_mode"));
        keyTypeView.setText(properties.getString("key_type"));
    }

}
