/*
 * Connects an insurance secure-item fragment to its inflated layout. The constructor looks up
 * eight views in source by resource id and stores each one, as an EditText, in a field of the
 * target fragment. unbind does nothing. The source view must already contain all eight ids,
 * because every lookup goes through a required-view call.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemInsuranceFragment_ViewBinding implements Unbinder {

    @UiThread
    public SecureItemInsuranceFragment_ViewBinding(SecureItemInsuranceFragment target, View source) {
        // The first field uses findRequiredViewAsType with source passed first. The others call
        // findRequiredView with the id first and then castView. Both forms take the same id, a
        // field description and the expected class.
        target.agentView = ViewFinder.findRequiredViewAsType(source, R.id.fr_siin_agent, "field 'agentView'", EditText.class);
        target.deductibleView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siin_deductible, source, "field 'deductibleView'"), R.id.fr_siin_deductible, "field 'deductibleView'", EditText.class);
        target.insuranceCompanyView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_insurance_company, source, "field 'insuranceCompanyView'"), R.id.fr_si_insurance_company, "field 'insuranceCompanyView'", EditText.class);
        target.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        target.phoneNumberView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_phone_number, source, "field 'phoneNumberView'"), R.id.fr_si_phone_number, "field 'phoneNumberView'", EditText.class);
        target.policyNumberView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siin_policy_number, source, "field 'policyNumberView'"), R.id.fr_siin_policy_number, "field 'policyNumberView'", EditText.class);
        target.renewalDateView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siin_renewal_date, source, "field 'renewalDateView'"), R.id.fr_siin_renewal_date, "field 'renewalDateView'", EditText.class);
        target.typeView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_type, source, "field 'typeView'"), R.id.fr_si_type, "field 'typeView'", EditText.class);
    }

    /**
     * The empty body leaves every field set by the constructor in place after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
