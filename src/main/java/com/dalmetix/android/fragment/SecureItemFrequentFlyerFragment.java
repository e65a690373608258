/*
 * Edit form for a frequent flyer item: a required name, the airline, the member number, a status
 * level and the airline's phone number. Values go from the property map into the views in
 * loadFromProperties and back in saveToProperties, with the base class first each time. The name
 * is kept on the SecureItem, and the other four fields are kept as strings under fixed keys.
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

public class SecureItemFrequentFlyerFragment extends SecureItemBaseFragment {

	@BindView(R.id.fr_si_name)
	@NotEmpty(messageId = R.string.RequiredField, order = 1)
	EditText	nameView;
	@BindView(R.id.fr_siff_airline)
	EditText	airlineView;
	@BindView(R.id.fr_siff_number)
	EditText	numberView;
	/**
	 * This view uses the shared fr_si_status_level id, not an fr_siff_ one, so the layout has to
	 * declare that shared id.
	 */
	@BindView(R.id.fr_si_status_level)
	EditText	statusLevelView;
	@BindView(R.id.fr_siff_airline_phone)
	EditText	airlinePhoneView;

	@Override
	public final Integer getLayoutId() {
		return R.layout.fragment_secure_item_frequent_flyer;
	}

	@Override
	public final void disableFields() {
		nameView.setEnabled(false);
		airlineView.setEnabled(false);
		numberView.setEnabled(false);
		statusLevelView.setEnabled(false);
		airlinePhoneView.setEnabled(false);
	}

	@Override
	public final ItemType getItemType() {
		return ItemType.FrequentFlyer;
	}

	@Override
	public final void saveToProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.saveToProperties(secureItem, secureItemProperties);
		AbstractKeyPair.bindName(nameView, secureItem);
		secureItemProperties.setString("airline", airlineView);
		// numberView is stored under "frequent_flyer_number", not under a key matching its own
		// name. Load uses the same string.
		secureItemProperties.setString("frequent_flyer_number", numberView);
		secureItemProperties.setString("status_level", statusLevelView);
		// airlinePhoneView is kept under "phoneNumber", the same key the hotel rewards form uses
		// for its phone field. Rename it only together with the load below.
		secureItemProperties.setString("phoneNumber", airlinePhoneView);
	}

	@Override
	public final void loadFromProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.loadFromProperties(secureItem, secureItemProperties);
		nameView.setText(secureItem.getName());
		airlineView.setText(secureItemProperties.getString("airline"));
		// Whatever load reads must mirror the keys in save one for one, or a value written under
		// one key is never shown.
		numberView.setText(secureItemProperties.getString("frequent_flyer_number"));
		statusLevelView.setText(secureItemProperties.getString("status_level"));
		airlinePhoneView.setText(secureItemProperties.getString("phoneNumber"));
	}

}
