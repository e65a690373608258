/*
 * Edit form for an estate plan item: a required name plus four free-text fields (document
 * location, attorney, executor, trustee). loadFromProperties copies stored values into the views
 * and saveToProperties copies them back, each calling the base class first. The name travels with
 * the SecureItem, and the other four travel through the property map under fixed string keys.
 * Adding a field means touching the layout, the binding class, disableFields, save and load
 * together.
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

public class SecureItemEstatePlanFragment extends SecureItemBaseFragment {

	/**
	 * Only the name carries a NotEmpty rule, so the other four fields may be saved blank.
	 */
	@BindView(R.id.fr_si_name)
	@NotEmpty(messageId = R.string.RequiredField, order = 1)
	EditText	nameView;

	@BindView(R.id.fr_siep_location)
	EditText	locationView;
	@BindView(R.id.fr_siep_attorney)
	EditText	attorneyView;
	@BindView(R.id.fr_siep_executor)
	EditText	executorView;
	@BindView(R.id.fr_siep_trustee)
	EditText	trusteeView;

	@Override
	public final Integer getLayoutId() {
		return R.layout.fragment_secure_item_estate_plan;
	}

	/**
	 * Every bound field is disabled here. A field left out of this list would stay editable while
	 * the rest are locked.
	 */
	@Override
	public final void disableFields() {
		nameView.setEnabled(false);
		locationView.setEnabled(false);
		attorneyView.setEnabled(false);
		executorView.setEnabled(false);
		trusteeView.setEnabled(false);
	}

	@Override
	public final ItemType getItemType() {
		return ItemType.EstatePlan;
	}

	@Override
	public final void saveToProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.saveToProperties(secureItem, secureItemProperties);
		// The name does not go into the property map. It is handed with the item to bindName, and
		// load reads it back with getName.
		AbstractKeyPair.bindName(nameView, secureItem);
		// The key differs from the view's name: locationView is stored under
		// "location_of_documents", and load reads that same key, so the two strings must change
		// together.
		secureItemProperties.setString("location_of_documents", locationView);
		secureItemProperties.setString("attorney", attorneyView);
		secureItemProperties.setString("executor", executorView);
		secureItemProperties.setString("trustee", trusteeView);
	}

	@Override
	public final void loadFromProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.loadFromProperties(secureItem, secureItemProperties);
		nameView.setText(secureItem.getName());
		locationView.setText(secureItemProperties.getString("location_of_documents"));
		attorneyView.setText(secureItemProperties.getString("attorney"));
		executorView.setText(secureItemProperties.getString("executor"));
		trusteeView.setText(secureItemProperties.getString("trustee"));
	}

}
