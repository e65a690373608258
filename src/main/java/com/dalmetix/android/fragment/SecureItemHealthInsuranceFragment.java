/*
 * Edit form for a health insurance item: a required name plus the insurer, the member id and name,
 * the group number and the prescription plan. loadFromProperties fills the six views, and
 * saveToProperties writes them out, each calling the base class first. The name is held on the
 * SecureItem, and the other five are strings in the property map under fixed keys. Every field
 * needs matching entries in disableFields, save and load.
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

public class SecureItemHealthInsuranceFragment extends SecureItemBaseFragment {

	/**
	 * Only this field carries a NotEmpty rule, so it is the only required input.
	 */
	@BindView(R.id.fr_si_name)
	@NotEmpty(messageId = R.string.RequiredField, order = 1)
	EditText	nameView;
	@BindView(R.id.fr_si_insurance_company)
	EditText	insuranceCompanyView;
	@BindView(R.id.fr_si_member_id)
	EditText	memberIdView;
	@BindView(R.id.fr_si_member_name)
	EditText	memberNameView;
	@BindView(R.id.fr_sihi_group_number)
	EditText	groupNumberView;
	@BindView(R.id.fr_sihi_prescription_plan)
	EditText	prescriptionPlanView;

	@Override
	public final Integer getLayoutId() {
		return R.layout.fragment_secure_item_health_insurance;
	}

	@Override
	public final void disableFields() {
		// Disables all six bound views. Any new field must be added here too, or it stays
		// editable.
		nameView.setEnabled(false);
		insuranceCompanyView.setEnabled(false);
		memberIdView.setEnabled(false);
		memberNameView.setEnabled(false);
		groupNumberView.setEnabled(false);
		prescriptionPlanView.setEnabled(false);
	}

	@Override
	public final ItemType getItemType() {
		return ItemType.HealthInsurance;
	}

	@Override
	public final void saveToProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.saveToProperties(secureItem, secureItemProperties);
		AbstractKeyPair.bindName(nameView, secureItem);
		// "insurance_company" is also the key the general insurance form uses for its insurer
		// field.
		secureItemProperties.setString("insurance_company", insuranceCompanyView);
		// The keys mix styles ("memberID" next to "member_name"). Load must use exactly these
		// strings, case included.
		secureItemProperties.setString("memberID", memberIdView);
		secureItemProperties.setString("member_name", memberNameView);
		secureItemProperties.setString("group_number", groupNumberView);
		secureItemProperties.setString("prescription_plan", prescriptionPlanView);
	}

	@Override
	public final void loadFromProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.loadFromProperties(secureItem, secureItemProperties);
		nameView.setText(secureItem.getName());
		// If getString yields null for a missing key, TextView shows it as empty text.
		insuranceCompanyView.setText(secureItemProperties.getString("insurance_company"));
		memberIdView.setText(secureItemProperties.getString("memberID"));
		memberNameView.setText(secureItemProperties.getString("member_name"));
		groupNumberView.setText(secureItemProperties.getString("group_number"));
		prescriptionPlanView.setText(secureItemProperties.getString("prescription_plan"));
	}

}
