/*
 * Edits a software license entry with nine text fields. loadProperties copies the item name and
 * eight property values into them, saveProperties writes them back under the same keys, and
 * disableFields turns all nine off.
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

public class SecureItemSoftwareLicenseFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_sisl_license_key)
    EditText licenseKeyView;

    @NotEmpty(messageId = com.dalmetix.android.R.string.RequiredField, order = 1)
    @BindView(R.id.fr_si_name)
    EditText nameView;

    @BindView(R.id.fr_sisl_nubmer_of_licenses)
    EditText numberOfLicencesView;

    @BindView(R.id.fr_sisl_order_number)
    EditText orderNumberView;

    @BindView(R.id.fr_sisl_price)
    EditText priceView;

    @BindView(R.id.fr_sisl_publisher)
    EditText publisherView;

    @BindView(R.id.fr_sisl_purchase_date)
    EditText purchaseDateView;

    @BindView(R.id.fr_sisl_support_through)
    EditText supportThroughView;

    @BindView(R.id.fr_sisl_verison)
    EditText versionView;

    @Override
    public final void disableFields() {
        // All nine bound fields are disabled. A newly bound field must be added here, or it stays
        // editable when the others are not.
        this.nameView.setEnabled(false);
        this.licenseKeyView.setEnabled(false);
        this.versionView.setEnabled(false);
        this.publisherView.setEnabled(false);
        this.priceView.setEnabled(false);
        this.purchaseDateView.setEnabled(false);
        this.supportThroughView.setEnabled(false);
        this.orderNumberView.setEnabled(false);
        this.numberOfLicencesView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.SoftwareLicense;
    }

    @Override
    public final Integer getLayoutId() {
        // The returned layout must contain every id that
        // SecureItemSoftwareLicenseFragment_ViewBinding looks up.
        return R.layout.fragment_secure_item_software_license;
    }

    @Override
    public final void saveProperties(SecureItem item, SecureItemProperties properties) {
        super.saveProperties(item, properties);
        // The name goes onto the item rather than into properties. Each key below pairs with one
        // in loadProperties, for example purchaseDateView with purchase_date. Renaming a key on
        // only one side means the saved value is no longer read back into its field.
        AbstractKeyPair.setItemName(nameView, item);
        properties.setString("license_key", licenseKeyView);
        properties.setString("version", versionView);
        properties.setString("publisher", publisherView);
        properties.setString("price", priceView);
        properties.setString("purchase_date", purchaseDateView);
        properties.setString("support_through", supportThroughView);
        properties.setString("order_number", orderNumberView);
        properties.setString("number_of_licenses", numberOfLicencesView);
    }

    @Override
    public final void loadProperties(SecureItem item, SecureItemProperties properties) {
        // Price, dates and counts are all loaded as plain strings; nothing here parses or checks
        // them.
        super.loadProperties(item, properties);
        nameView.setText(item.getName());
        licenseKeyView.setText(properties.getString("license_key"));
        versionView.setText(properties.getString("version"));
        publisherView.setText(properties.getString("publisher"));
        priceView.setText(properties.getString("price"));
        purchaseDateView.setText(properties.getString("purchase_date"));
        supportThroughView.setText(properties.getString("support_through"));
        orderNumberView.setText(properties.getString("order_number"));
        numberOfLicencesView.setText(properties.getString("number_of_licenses"));
    }

}
