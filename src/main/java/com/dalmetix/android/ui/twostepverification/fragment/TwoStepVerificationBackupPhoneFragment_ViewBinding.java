/*
 * Wires the backup-phone fragment's views into its fields once the layout is inflated. The
 * country-code text, country spinner, phone input and next button are each looked up under their
 * own resource id, with a label naming the target field. The next button also gets a
 * BindingClickListener that holds the fragment.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.BindingClickListener;
import unnamed.ViewFinder;

public class TwoStepVerificationBackupPhoneFragment_ViewBinding implements Unbinder {

    @UiThread
    public TwoStepVerificationBackupPhoneFragment_ViewBinding(
            TwoStepVerificationBackupPhoneFragment fragment, View view) {
        fragment.mCountryCodeView = ViewFinder.d(
                view, R.id.fr_tsvbp_country_code, "field 'mCountryCodeView'", TextView.class);

        fragment.mCountryView = ViewFinder.b(ViewFinder.c(R.id.fr_tsvbp_country, view, "field 'mCountryView'"),
                R.id.fr_tsvbp_country, "field 'mCountryView'",Spinner.class);

        fragment.mPhoneView = ViewFinder.b(ViewFinder.c(R.id.fr_tsvbp_phone, view, "field 'mPhoneView'"),
                R.id.fr_tsvbp_phone, "field 'mPhoneView'", EditText.class);

        // The view fetched here is kept in view2 so that one instance both fills buttonNext and
        // receives the click listener, which is why its label names both the field and
        // onClickButtonNext.
        View view2 = ViewFinder.c(R.id.fr_tsvbp_button_next, view, "field 'buttonNext' and method 'onClickButtonNext'");
        fragment.buttonNext = ViewFinder.b(view2, R.id.fr_tsvbp_button_next, "field 'buttonNext'", Button.class);
        view2.setOnClickListener(new BindingClickListener(fragment, 20));
    }

    @Override
    public void unbind() {
    }
}
