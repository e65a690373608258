/*
 * Binds the passport layout's views to a SecureItemPassportFragment by resource id, casting eight
 * of them to EditText and the nationality view to AppCountryView. The nationality view also gets a
 * click listener built from the target, so one lookup feeds both a field and a click handler.
 * unbind is empty.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppCountryView;

import unnamed.FieldClickListener;
import unnamed.ViewFinder;

public class SecureItemPassportFragment_ViewBinding implements Unbinder {

    @UiThread
    public SecureItemPassportFragment_ViewBinding(SecureItemPassportFragment target, View source) {
        target.dateOfBirthView = ViewFinder.findRequiredViewAsType(source, R.id.fr_si_date_of_birth, "field 'dateOfBirthView'", EditText.class);
        target.expiresView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_expires, source, "field 'expiresView'"), R.id.fr_si_expires, "field 'expiresView'", EditText.class);
        target.firstNameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_first_name, source, "field 'firstNameView'"), R.id.fr_si_first_name, "field 'firstNameView'", EditText.class);
        target.issueDateView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sips_issue_date, source, "field 'issueDateView'"), R.id.fr_sips_issue_date, "field 'issueDateView'", EditText.class);
        target.lastNameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_last_name, source, "field 'lastNameView'"), R.id.fr_si_last_name, "field 'lastNameView'", EditText.class);
        target.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        // The nationality view is looked up once and kept in a local variable so it can be cast
        // into the field and also given the listener. Its description names both the field and
        // onClickNationality.
        View nationality = ViewFinder.findRequiredView(R.id.fr_sips_nationality, source, "field 'nationalityView' and method 'onClickNationality'");
        target.nationalityView = ViewFinder.castView(nationality, R.id.fr_sips_nationality, "field 'nationalityView'", AppCountryView.class);
        nationality.setOnClickListener(new FieldClickListener(target, 13));
        target.numberView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_number, source, "field 'numberView'"), R.id.fr_si_number, "field 'numberView'", EditText.class);
        target.placeOfIssueView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sips_place_of_issue, source, "field 'placeOfIssueView'"), R.id.fr_sips_place_of_issue, "field 'placeOfIssueView'", EditText.class);
    }

    /**
     * Neither the fields nor the click listener are cleared here.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
