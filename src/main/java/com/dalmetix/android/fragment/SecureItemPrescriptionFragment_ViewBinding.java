/*
 * Looks up eight EditText views by layout id in an inflated view tree and stores them in the
 * matching fields of a SecureItemPrescriptionFragment, all inside the constructor. The fragment
 * has its views only after this constructor has run against a source that holds every id, so it
 * must not read those fields before then.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemPrescriptionFragment_ViewBinding implements Unbinder {

    @UiThread
    public SecureItemPrescriptionFragment_ViewBinding(SecureItemPrescriptionFragment target, View source) {
        target.doctorPhoneView = ViewFinder.findRequiredViewAsType(source, R.id.fr_sipr_doctor_phone, "field 'doctorPhoneView'", EditText.class);
        target.doctorView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sipr_doctor, source, "field 'doctorView'"), R.id.fr_sipr_doctor, "field 'doctorView'", EditText.class);
        target.medicineView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sipr_medicine, source, "field 'medicineView'"), R.id.fr_sipr_medicine, "field 'medicineView'", EditText.class);
        target.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        target.pharmacyPhoneView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sipr_pharmacy_phone, source, "field 'pharmacyPhoneView'"), R.id.fr_sipr_pharmacy_phone, "field 'pharmacyPhoneView'", EditText.class);
        target.pharmacyView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sipr_pharmacy, source, "field 'pharmacyView'"), R.id.fr_sipr_pharmacy, "field 'pharmacyView'", EditText.class);
        target.prescriptionNumberView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sipr_prescription_number, source, "field 'prescriptionNumberView'"), R.id.fr_sipr_prescription_number, "field 'prescriptionNumberView'", EditText.class);
        target.refillsView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sipr_refills, source, "field 'refillsView'"), R.id.fr_sipr_refills, "field 'refillsView'", EditText.class);
    }

    @Override
    public void unbind() {}
}
