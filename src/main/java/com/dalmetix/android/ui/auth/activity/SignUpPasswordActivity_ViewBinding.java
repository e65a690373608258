/*
 * Binds SignUpPasswordActivity's password field, its five check boxes (capitals, letters, minimum
 * length, numbers and symbols) and its next button, and sets a click listener on the next button.
 * unbind is empty, so the fields keep their views after unbinding.
 */
package com.dalmetix.android.ui.auth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.SignUpPasswordClickListener;
import unnamed.ViewFinder;

public class SignUpPasswordActivity_ViewBinding implements Unbinder {
    @UiThread
    public SignUpPasswordActivity_ViewBinding(SignUpPasswordActivity target, View source) {
        // The check boxes are only assigned here; nothing in this binding sets their checked state
        // or listens to them.
        target.mCapitalsView = (CheckBox) ViewFinder.findRequiredViewAsType(source, R.id.ac_sup_capitals, "field 'mCapitalsView'", CheckBox.class);
        target.mLettersView = (CheckBox) ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_sup_letters, source, "field 'mLettersView'"),
                R.id.ac_sup_letters, "field 'mLettersView'", CheckBox.class);
        target.mMinLengthView = (CheckBox) ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_sup_min_length, source, "field 'mMinLengthView'"),
                R.id.ac_sup_min_length, "field 'mMinLengthView'", CheckBox.class);
        target.mNumbersView = (CheckBox) ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_sup_numbers, source, "field 'mNumbersView'"),
                R.id.ac_sup_numbers, "field 'mNumbersView'", CheckBox.class);
        target.mPasswordView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_sup_password, source, "field 'mPasswordView'"),
                R.id.ac_sup_password, "field 'mPasswordView'", EditText.class);
        target.mSymbolsView = (CheckBox) ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_sup_symbols, source, "field 'mSymbolsView'"),
                R.id.ac_sup_symbols, "field 'mSymbolsView'", CheckBox.class);

        // The next button is looked up once and used for both the field and the listener, so the
        // description lists both.
        View view = ViewFinder.findRequiredView(R.id.ac_sup_button_next, source, "field 'buttonNext' and method 'onClickButtonNext'");
        target.buttonNext = (Button) ViewFinder.castView(view, R.id.ac_sup_button_next, "field 'buttonNext'", Button.class);
        // The same listener class serves the confirm screen's binding with 18, so 17 is all that
        // tells this use apart from that one.
        view.setOnClickListener(new SignUpPasswordClickListener(target, 17));
    }

    @Override
    public void unbind() {
    }
}
