/*
 * Edit form for an email secure item with two text fields: the item's name and an email address.
 * loadFromProperties fills the views from the item and its property map, and saveToProperties
 * writes them back. In both directions the base class does its part first. The name is read from
 * the SecureItem itself, while the address lives in the property map.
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

public class SecureItemEmailFragment extends SecureItemBaseFragment {

	/**
	 * This is the only field here with a NotEmpty rule, so it is the one input this class marks as
	 * required.
	 */
	@BindView(R.id.fr_si_name)
	@NotEmpty(messageId = R.string.RequiredField, order = 1)
	EditText	nameView;

	@BindView(R.id.fr_siem_email)
	EditText	emailView;

	@Override
	public final Integer getLayoutId() {
		return R.layout.fragment_secure_item_email;
	}

	@Override
	public final void disableFields() {
		nameView.setEnabled(false);
		emailView.setEnabled(false);
	}

	@Override
	public final ItemType getItemType() {
		return ItemType.Email;
	}

	@Override
	public final void saveToProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.saveToProperties(secureItem, secureItemProperties);
		AbstractKeyPair.bindName(nameView, secureItem);
		// setString takes the view itself rather than its text. The key "email" must stay
		// identical to the one read in loadFromProperties.
		secureItemProperties.setString("email", emailView);
	}

	@Override
	public final void loadFromProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.loadFromProperties(secureItem, secureItemProperties);
		nameView.setText(secureItem.getName());
		emailView.setText(secureItemProperties.getString("email"));
	}

}
