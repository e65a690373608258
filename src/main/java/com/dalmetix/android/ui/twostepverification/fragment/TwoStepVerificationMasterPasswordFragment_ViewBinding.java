/*
 * Binds the master-password fragment's views. mPasswordView is looked up as a PasswordEditText.
 * The next button view is fetched once so it can both fill buttonNext and receive a
 * BindingClickListener holding the fragment, and its lookup label names both buttonNext and
 * onClickButtonNext.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.PasswordEditText;

import unnamed.BindingClickListener;
import unnamed.ViewFinder;

public class TwoStepVerificationMasterPasswordFragment_ViewBinding implements Unbinder {

    @UiThread
    public TwoStepVerificationMasterPasswordFragment_ViewBinding(
            TwoStepVerificationMasterPasswordFragment fragment, View view) {
        fragment.mPasswordView = ViewFinder.d(
                view, R.id.fr_tsvmp_password, "field 'mPasswordView'", PasswordEditText.class);

        View buttonView = ViewFinder.c(R.id.fr_tsvmp_button_next, view, "field 'buttonNext' and method 'onClickButtonNext'");
        fragment.buttonNext = ViewFinder.b(buttonView, R.id.fr_tsvmp_button_next, "field 'buttonNext'", Button.class);
        buttonView.setOnClickListener(new BindingClickListener(fragment, 22));
    }

    @Override
    public void unbind() {
    }
}
