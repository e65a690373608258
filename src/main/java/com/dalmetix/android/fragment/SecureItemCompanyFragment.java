/*
 * Form fragment for company items, whose only field is the required name. On save the base class
 * writes its part first, and then the name is put onto the item itself rather than into the
 * properties. On load the base class fills its part, and then the name is read back from the item.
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

public class SecureItemCompanyFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_si_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;

    @Override
    public final void disableFields() {
        nameView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.Company;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_company;
    }

    @Override
    public final void saveToProperties(SecureItem item, SecureItemProperties properties) {
        super.saveToProperties(item, properties);
        // The name lives on the item rather than in the properties, so loading reads it back
        // through item.getName().
        AbstractKeyPair.setItemName(nameView, item);
    }

    @Override
    public final void loadFromProperties(SecureItem item, SecureItemProperties properties) {
        super.loadFromProperties(item, properties);
        nameView.setText(item.getName());
    }
}
