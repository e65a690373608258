/*
 * Binds the security-code fragment's views after inflation. securityCodeView is looked up as an
 * EditText. The next button view is fetched once, stored into buttonNext and given a
 * BindingClickListener holding the fragment, and its label names the field and onClickButtonNext.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.BindingClickListener;
import unnamed.ViewFinder;

public class TwoStepVerificationSecurityCodeFragment_ViewBinding implements Unbinder {

    @UiThread
    public TwoStepVerificationSecurityCodeFragment_ViewBinding(
            TwoStepVerificationSecurityCodeFragment fragment, View view) {

        fragment.securityCodeView = ViewFinder.d(
                view, R.id.fr_tsvsc_security_code, "field 'securityCodeView'", EditText.class);

        View buttonView = ViewFinder.c(R.id.fr_tsvsc_button_next, view, "field 'buttonNext' and method 'onClickButtonNext'");
        fragment.buttonNext = ViewFinder.b(buttonView, R.id.fr_tsvsc_button_next, "field 'buttonNext'", Button.class);
        buttonView.setOnClickListener(new BindingClickListener(fragment, 23));
    }

    @Override
    public void unbind() {
    }
}
