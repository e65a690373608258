/*
 * Assigns the credit card form's views to the fragment's fields when its layout is bound, and
 * gives the card type view a click listener. Each field is looked up by id in the source view and
 * cast to its widget type. The fields must be assigned before the fragment reads them.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppInputField;
import com.dalmetix.android.widget.CreditCardNumberInputField;

import unnamed.FragmentClickListener;
import unnamed.ViewFinder;

public class SecureItemCreditCardFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemCreditCardFragment_ViewBinding(final SecureItemCreditCardFragment target, View source) {
        target.cardNumberView = ViewFinder.findRequiredViewAsType(source, R.id.fr_sicc_card_number, "field 'cardNumberView'", CreditCardNumberInputField.class);
        View view;
        // The card type view is looked up only once, and that same view serves both the field cast
        // and the click listener. Its description names onClickCardType as the click method.
        view = ViewFinder.findRequiredView(R.id.fr_sicc_card_type, source, "field 'cardTypeView' and method 'onClickCardType'");
        target.cardTypeView = ViewFinder.castView(view, R.id.fr_sicc_card_type, "field 'cardTypeView'", AppInputField.class);
        // Clicks go to a FragmentClickListener built with the target fragment. No other view in
        // this form gets a listener.
        view.setOnClickListener(new FragmentClickListener(target, 11));
        // Each remaining field uses the same find-then-cast pair. The id passed to the cast must
        // match the one that was found, and the quoted text names the field the lookup is for.
        target.expiresMonthsView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sicc_expires_month, source, "field 'expiresMonthsView'"), R.id.fr_sicc_expires_month, "field 'expiresMonthsView'", Spinner.class);
        target.expiresYearsView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sicc_expires_year, source, "field 'expiresYearsView'"), R.id.fr_sicc_expires_year, "field 'expiresYearsView'", Spinner.class);
        target.issueDateView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sicc_issue_date, source, "field 'issueDateView'"), R.id.fr_sicc_issue_date, "field 'issueDateView'", EditText.class);
        target.issuingBankView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sicc_issuing_bank, source, "field 'issuingBankView'"), R.id.fr_sicc_issuing_bank, "field 'issuingBankView'", EditText.class);
        target.nameOnCardView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sicc_name_on_card, source, "field 'nameOnCardView'"), R.id.fr_sicc_name_on_card, "field 'nameOnCardView'", EditText.class);
        target.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        target.pinView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sicc_pin, source, "field 'pinView'"), R.id.fr_sicc_pin, "field 'pinView'", EditText.class);
        target.securityCodeView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sicc_security_code, source, "field 'securityCodeView'"), R.id.fr_sicc_security_code, "field 'securityCodeView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
