/*
 * Binds SignUpPasswordConfirmActivity's confirm field, match indicator, read check box with its
 * label, and sign-up button. It attaches a checked-change listener to the check box and a click
 * listener to the button. unbind is empty.
 */
package com.dalmetix.android.ui.auth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.SignUpPasswordClickListener;
import unnamed.SignUpPasswordConfirmCheckedListener;
import unnamed.ViewFinder;

public class SignUpPasswordConfirmActivity_ViewBinding implements Unbinder {
    @UiThread
    public SignUpPasswordConfirmActivity_ViewBinding(SignUpPasswordConfirmActivity target, View source) {
        target.mPasswordConfirmView = (EditText) ViewFinder.findRequiredViewAsType(source, R.id.ac_supc_password_confirm, "field 'mPasswordConfirmView'", EditText.class);
        target.mPasswordMatchView = ViewFinder.findRequiredView(R.id.ac_supc_password_match, source, "field 'mPasswordMatchView'");

        View view = ViewFinder.findRequiredView(R.id.ac_supc_ch_read, source, "field 'chRead' and method 'onReadCheckedChanged'");
        target.chRead = (AppCompatCheckBox) ViewFinder.castView(view, R.id.ac_supc_ch_read, "field 'chRead'", AppCompatCheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new SignUpPasswordConfirmCheckedListener(target, 2));

        target.tvRead = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_supc_tv_read, source, "field 'tvRead'"),
                R.id.ac_supc_tv_read, "field 'tvRead'", TextView.class);

        // Reusing view is harmless because the check box's listener was already attached to it.
        view = ViewFinder.findRequiredView(R.id.ac_supc_button_sign_up, source, "field 'btSignUp' and method 'onClickButtonSignUp'");
        target.btSignUp = (Button) ViewFinder.castView(view, R.id.ac_supc_button_sign_up, "field 'btSignUp'", Button.class);
        // This is the password screen's click listener class again, here with 18 instead of 17.
        view.setOnClickListener(new SignUpPasswordClickListener(target, 18));
    }

    @Override
    public void unbind() {
    }
}
