/*
 * Edits a personal-name secure item with first, middle and last name fields. Unlike the other item
 * fragments, it has no name field: saveItem builds the item's name from the first and last names.
 * All three parts are kept in properties so that loadItem can restore them.
 */
package com.dalmetix.android.fragment;

import android.widget.EditText;

import butterknife.BindView;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;


public class SecureItemNameFragment extends SecureItemBaseFragment {

    /**
     * First name is the only required field, which also keeps the derived item name from being
     * empty once validation passes.
     */
    @BindView(R.id.fr_si_first_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText firstNameView;

    @BindView(R.id.fr_si_last_name)
    EditText lastNameView;

    @BindView(R.id.fr_sinm_middle_name)
    EditText middleNameView;

    @Override
    public final void disableFields() {
        firstNameView.setEnabled(false);
        middleNameView.setEnabled(false);
        lastNameView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.Name;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_name;
    }

    @Override
    public final void loadItem(SecureItem secureItem, SecureItemProperties properties) {
        super.loadItem(secureItem, properties);
        firstNameView.setText(properties.getString("firstName"));
        middleNameView.setText(properties.getString("middleName"));
        lastNameView.setText(properties.getString("lastName"));
    }

    /**
     * Empty strings become null so that skipNulls drops them. First "Ana" and last "Lee" give "Ana
     * Lee"; first "Ana" with an empty last name gives "Ana" with no trailing space. The middle
     * name never appears in the item name.
     */
    @Override
    public final void saveItem(SecureItem secureItem, SecureItemProperties properties) {
        super.saveItem(secureItem, properties);
        Joiner sepJoiner = Joiner.on(' ');
        secureItem.setName(sepJoiner.skipNulls().join(Strings.emptyToNull(firstNameView.getText().toString()), Strings.emptyToNull(lastNameView.getText().toString())));
        properties.setString("firstName", firstNameView);
        properties.setString("middleName", middleNameView);
        properties.setString("lastName", lastNameView);
    }
}
