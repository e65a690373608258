/*
 * Assigns the six EditText fields of SecureItemHealthInsuranceFragment by resource id from the
 * passed view, on the UI thread. unbind holds nothing to release.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemHealthInsuranceFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemHealthInsuranceFragment_ViewBinding(SecureItemHealthInsuranceFragment secureItemHealthInsuranceFragment, View view) {
        // The fields are assigned in order of field name, and each assignment is independent, so
        // the order has no effect.
        secureItemHealthInsuranceFragment.groupNumberView = (EditText) ViewFinder.findRequiredViewAsType(view, R.id.fr_sihi_group_number, "field 'groupNumberView'", EditText.class);
        // From here on, each field is found and then cast in two calls, with the id and field
        // label repeated in both.
        secureItemHealthInsuranceFragment.insuranceCompanyView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_insurance_company, view, "field 'insuranceCompanyView'"), R.id.fr_si_insurance_company, "field 'insuranceCompanyView'", EditText.class);
        // The ids fr_si_insurance_company, fr_si_member_id and fr_si_member_name carry the shared
        // fr_si_ prefix, unlike the fr_sihi_ ones. The layout for this fragment must declare every
        // one of them.
        secureItemHealthInsuranceFragment.memberIdView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_member_id, view, "field 'memberIdView'"), R.id.fr_si_member_id, "field 'memberIdView'", EditText.class);
        secureItemHealthInsuranceFragment.memberNameView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_member_name, view, "field 'memberNameView'"), R.id.fr_si_member_name, "field 'memberNameView'", EditText.class);
        secureItemHealthInsuranceFragment.nameView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, view, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        secureItemHealthInsuranceFragment.prescriptionPlanView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sihi_prescription_plan, view, "field 'prescriptionPlanView'"), R.id.fr_sihi_prescription_plan, "field 'prescriptionPlanView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
