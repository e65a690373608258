/*
 * Edits a member-ID secure item: loadItem fills four text fields from the item's name and its
 * properties, saveItem writes them back, and disableFields makes the form read-only. Both load and
 * save call the base class first and then handle this type's own fields. The property keys in
 * saveItem must match those in loadItem, or saved values will not reappear.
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

public class SecureItemMemberIdFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_si_first_name)
    EditText firstNameView;

    @BindView(R.id.fr_si_last_name)
    EditText lastNameView;

    @BindView(R.id.fr_si_member_id)
    EditText memberIdView;

    /**
     * Only the name is checked by the NotEmpty validator, so first name, last name and member ID
     * may be left blank.
     */
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    @BindView(R.id.fr_si_name)
    EditText nameView;

    @Override
    public final void disableFields() {
        nameView.setEnabled(false);
        firstNameView.setEnabled(false);
        lastNameView.setEnabled(false);
        memberIdView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.MemberId;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_member_id;
    }

    /**
     * The name comes from the SecureItem itself, while the other three values are read from
     * properties under firstName, lastName and memberID.
     */
    @Override
    public final void loadItem(SecureItem secureItem, SecureItemProperties properties) {
        super.loadItem(secureItem, properties);
        nameView.setText(secureItem.getName());
        firstNameView.setText(properties.getString("firstName"));
        lastNameView.setText(properties.getString("lastName"));
        memberIdView.setText(properties.getString("memberID"));
    }

    /**
     * The name goes onto the item through AbstractKeyPair.setItemName rather than into properties.
     */
    @Override
    public final void saveItem(SecureItem secureItem, SecureItemProperties properties) {
        super.saveItem(secureItem, properties);
        AbstractKeyPair.setItemName(nameView, secureItem);
        properties.setString("firstName", firstNameView);
        properties.setString("lastName", lastNameView);
        properties.setString("memberID", memberIdView);
    }
}
