/*
 * Wires a SignUpEmailActivity's views from its layout. It looks up the email field, the logo and
 * the next button by id, assigns them to the activity's fields, and attaches click listeners to
 * the next and sign-in views. unbind does nothing, so the references stay set.
 */
package com.dalmetix.android.ui.auth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.SignUpEmailClickListener;
import unnamed.ViewFinder;

public class SignUpEmailActivity_ViewBinding implements Unbinder {
    @UiThread
    public SignUpEmailActivity_ViewBinding(SignUpEmailActivity target, View source) {
        target.emailView = (EditText) ViewFinder.findRequiredViewAsType(source, R.id.ac_sue_email, "field 'emailView'", EditText.class);
        target.logoView = ViewFinder.findRequiredView(R.id.ac_sue_logo, source, "field 'logoView'");

        View view = ViewFinder.findRequiredView(R.id.ac_sue_button_next, source, "field 'buttonNext' and method 'onClickButtonNext'");
        target.buttonNext = (Button) ViewFinder.castView(view, R.id.ac_sue_button_next, "field 'buttonNext'", Button.class);
        // The integer sets this listener apart from the sign-in listener below, which gets 1; the
        // description strings name the handler each one is meant for.
        view.setOnClickListener(new SignUpEmailClickListener(target, 0));

        ViewFinder.findRequiredView(R.id.ac_sue_sign_in, source, "method 'onClickSignIn'").setOnClickListener(
                new SignUpEmailClickListener(target, 1));
    }

    @Override
    public void unbind() {
    }
}
