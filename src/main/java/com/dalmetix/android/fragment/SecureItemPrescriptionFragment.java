/*
 * Edits a prescription secure item: a required name plus seven optional text fields for the
 * medicine, doctor, pharmacy, their phone numbers, the prescription number and refills. loadItem
 * takes the name from the item and the rest from properties, saveItem writes them back under the
 * same keys, and disableFields locks all eight views. Every value, including refills, is kept as
 * text.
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

public class SecureItemPrescriptionFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_sipr_doctor_phone)
    EditText doctorPhoneView;

    @BindView(R.id.fr_sipr_doctor)
    EditText doctorView;

    @BindView(R.id.fr_sipr_medicine)
    EditText medicineView;

    /**
     * The name is the only field checked by validation, so the other seven may be saved empty.
     */
    @BindView(R.id.fr_si_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;

    @BindView(R.id.fr_sipr_pharmacy_phone)
    EditText pharmacyPhoneView;

    @BindView(R.id.fr_sipr_pharmacy)
    EditText pharmacyView;

    @BindView(R.id.fr_sipr_prescription_number)
    EditText prescriptionNumberView;

    @BindView(R.id.fr_sipr_refills)
    EditText refillsView;

    @Override
    public final void disableFields() {
        nameView.setEnabled(false);
        medicineView.setEnabled(false);
        doctorView.setEnabled(false);
        doctorPhoneView.setEnabled(false);
        pharmacyView.setEnabled(false);
        pharmacyPhoneView.setEnabled(false);
        prescriptionNumberView.setEnabled(false);
        refillsView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.Prescription;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_prescription;
    }

    /**
     * These keys use snake_case, such as doctor_phone and prescription_number, unlike the
     * camelCase keys of other item types. saveItem must write exactly the same strings, or the
     * values will not be found here.
     */
    @Override
    public final void loadItem(SecureItem secureItem, SecureItemProperties properties) {
        super.loadItem(secureItem, properties);
        nameView.setText(secureItem.getName());
        medicineView.setText(properties.getString("medicine"));
        doctorView.setText(properties.getString("doctor"));
        doctorPhoneView.setText(properties.getString("doctor_phone"));
        pharmacyView.setText(properties.getString("pharmacy"));
        pharmacyPhoneView.setText(properties.getString("pharmacy_phone"));
        prescriptionNumberView.setText(properties.getString("prescription_number"));
        refillsView.setText(properties.getString("refills"));
    }

    /**
     * The name goes onto the item through AbstractKeyPair.setItemName, and properties receive only
     * the seven detail fields.
     */
    @Override
    public final void saveItem(SecureItem secureItem, SecureItemProperties properties) {
        super.saveItem(secureItem, properties);
        AbstractKeyPair.setItemName(nameView, secureItem);
        properties.setString("medicine", medicineView);
        properties.setString("doctor", doctorView);
        properties.setString("doctor_phone", doctorPhoneView);
        properties.setString("pharmacy", pharmacyView);
        properties.setString("pharmacy_phone", pharmacyPhoneView);
        properties.setString("prescription_number", prescriptionNumberView);
        properties.setString("refills", refillsView);
    }
}
