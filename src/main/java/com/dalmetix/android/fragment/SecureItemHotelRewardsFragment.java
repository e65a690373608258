/*
 * Edit form for a hotel rewards item: a required name, the hotel, the membership number, a status
 * level and a phone number. saveToProperties and loadFromProperties each call the base class first
 * and then copy these fields to or from the property map. The name alone is stored on the
 * SecureItem. "status_level" and "phoneNumber" are the same keys the frequent flyer form uses.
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

public class SecureItemHotelRewardsFragment extends SecureItemBaseFragment {

	/**
	 * Only the name has a NotEmpty rule, so the other four may be saved empty.
	 */
	@BindView(R.id.fr_si_name)
	@NotEmpty(messageId = R.string.RequiredField, order = 1)
	EditText	nameView;
	@BindView(R.id.fr_sihr_hotel)
	EditText	hotelView;
	@BindView(R.id.fr_sihr_membership_number)
	EditText	membershipNumberView;
	@BindView(R.id.fr_si_status_level)
	EditText	statusLevelView;
	@BindView(R.id.fr_si_phone_number)
	EditText	phoneNumberView;

	@Override
	public final Integer getLayoutId() {
		return R.layout.fragment_secure_item_hotel_rewards;
	}

	/**
	 * Every bound view is switched off here. A new field needs a line here as well as in save,
	 * load and the binding class.
	 */
	@Override
	public final void disableFields() {
		nameView.setEnabled(false);
		hotelView.setEnabled(false);
		membershipNumberView.setEnabled(false);
		statusLevelView.setEnabled(false);
		phoneNumberView.setEnabled(false);
	}

	@Override
	public final ItemType getItemType() {
		return ItemType.HotelRewards;
	}

	@Override
	public final void saveToProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.saveToProperties(secureItem, secureItemProperties);
		// The name goes with the item to bindName, not into the property map. Load reads it back
		// with getName.
		AbstractKeyPair.bindName(nameView, secureItem);
		secureItemProperties.setString("hotel", hotelView);
		secureItemProperties.setString("membership_number", membershipNumberView);
		secureItemProperties.setString("status_level", statusLevelView);
		// phoneNumberView is stored under "phoneNumber", and load below reads the same key.
		secureItemProperties.setString("phoneNumber", phoneNumberView);
	}

	@Override
	public final void loadFromProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.loadFromProperties(secureItem, secureItemProperties);
		nameView.setText(secureItem.getName());
		hotelView.setText(secureItemProperties.getString("hotel"));
		membershipNumberView.setText(secureItemProperties.getString("membership_number"));
		statusLevelView.setText(secureItemProperties.getString("status_level"));
		phoneNumberView.setText(secureItemProperties.getString("phoneNumber"));
	}

}
