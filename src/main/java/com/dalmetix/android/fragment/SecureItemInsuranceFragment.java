/*
 * Edit form for a general insurance item: a required name plus type, insurer, policy number,
 * agent, agent phone, deductible and renewal date. loadFromProperties fills the eight views, and
 * saveToProperties writes them back, each after the base class does its part. The name is read
 * from and handed with the SecureItem, while the seven other values are kept as strings in the
 * property map. Any field added must be wired into the layout, binding, disableFields, save and
 * load together.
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

public class SecureItemInsuranceFragment extends SecureItemBaseFragment {

	/**
	 * Only this field carries a NotEmpty rule, so it is the only one checked as required.
	 */
	@BindView(R.id.fr_si_name)
	@NotEmpty(messageId = R.string.RequiredField, order = 1)
	EditText	nameView;

	@BindView(R.id.fr_si_type)
	EditText	typeView;
	@BindView(R.id.fr_si_insurance_company)
	EditText	insuranceCompanyView;
	@BindView(R.id.fr_siin_policy_number)
	EditText	policyNumberView;
	@BindView(R.id.fr_siin_agent)
	EditText	agentView;
	@BindView(R.id.fr_si_phone_number)
	EditText	phoneNumberView;
	@BindView(R.id.fr_siin_deductible)
	EditText	deductibleView;
	@BindView(R.id.fr_siin_renewal_date)
	EditText	renewalDateView;

	@Override
	public final Integer getLayoutId() {
		return R.layout.fragment_secure_item_insurance;
	}

	/**
	 * Disables all eight bound views. Leaving a new one out would keep it editable.
	 */
	@Override
	public final void disableFields() {
		nameView.setEnabled(false);
		typeView.setEnabled(false);
		insuranceCompanyView.setEnabled(false);
		policyNumberView.setEnabled(false);
		agentView.setEnabled(false);
		phoneNumberView.setEnabled(false);
		deductibleView.setEnabled(false);
		renewalDateView.setEnabled(false);
	}

	@Override
	public final ItemType getItemType() {
		return ItemType.Insurance;
	}

	@Override
	public final void saveToProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.saveToProperties(secureItem, secureItemProperties);
		AbstractKeyPair.bindName(nameView, secureItem);
		// "insurance_company" is also the key the health insurance form uses for its insurer
		// field.
		secureItemProperties.setString("type", typeView);
		secureItemProperties.setString("insurance_company", insuranceCompanyView);
		secureItemProperties.setString("policy_number", policyNumberView);
		secureItemProperties.setString("agent", agentView);
		// phoneNumberView is stored under "agent_phone_number", not "phoneNumber" as in the hotel
		// rewards form. Load below must use the same key.
		secureItemProperties.setString("agent_phone_number", phoneNumberView);
		// The deductible and renewal date are saved as raw text; nothing here parses them as an
		// amount or a date.
		secureItemProperties.setString("deductible", deductibleView);
		secureItemProperties.setString("renewal_date", renewalDateView);
	}

	@Override
	public final void loadFromProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.loadFromProperties(secureItem, secureItemProperties);
		nameView.setText(secureItem.getName());
		typeView.setText(secureItemProperties.getString("type"));
		insuranceCompanyView.setText(secureItemProperties.getString("insurance_company"));
		policyNumberView.setText(secureItemProperties.getString("policy_number"));
		agentView.setText(secureItemProperties.getString("agent"));
		// This reads "agent_phone_number" to match the key written in save.
		phoneNumberView.setText(secureItemProperties.getString("agent_phone_number"));
		deductibleView.setText(secureItemProperties.getString("deductible"));
		renewalDateView.setText(secureItemProperties.getString("renewal_date"));
	}

}
