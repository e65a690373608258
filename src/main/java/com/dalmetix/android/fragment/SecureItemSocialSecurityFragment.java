/*
 * Edits a social security entry. loadProperties fills five text fields from an item and its
 * properties, saveProperties writes them back, and disableFields makes every one read-only.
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

public class SecureItemSocialSecurityFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_si_date_of_birth)
    EditText dateOfBirthView;

    @BindView(R.id.fr_si_first_name)
    EditText firstNameView;

    @BindView(R.id.fr_si_last_name)
    EditText lastNameView;

    @NotEmpty(messageId = com.dalmetix.android.R.string.RequiredField, order = 1)
    @BindView(R.id.fr_si_name)
    EditText nameView;

    @BindView(R.id.fr_si_number)
    EditText numberView;

    @Override
    public final void disableFields() {
        nameView.setEnabled(false);
        firstNameView.setEnabled(false);
        lastNameView.setEnabled(false);
        numberView.setEnabled(false);
        dateOfBirthView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.SocialSecurity;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_social_security;
    }

    @Override
    public final void saveProperties(SecureItem item, SecureItemProperties properties) {
        super.saveProperties(item, properties);
        // The name goes onto the item, not into properties, and comes back through item.getName().
        // The four property keys here must match those read in loadProperties; for example, the
        // number is stored under ssn.
        AbstractKeyPair.setItemName(nameView, item);
        properties.setString("firstName", firstNameView);
        properties.setString("lastName", lastNameView);
        properties.setString("ssn", numberView);
        properties.setString("dateOfBirth", dateOfBirthView);
    }

    @Override
    public final void loadProperties(SecureItem item, SecureItemProperties properties) {
        super.loadProperties(item, properties);
        nameView.setText(item.getName());
        firstNameView.setText(properties.getString("firstName"));
        lastNameView.setText(properties.getString("lastName"));
        numberView.setText(properties.getString("ssn"));
        dateOfBirthView.setText(properties.getString("dateOfBirth"));
    }

}
