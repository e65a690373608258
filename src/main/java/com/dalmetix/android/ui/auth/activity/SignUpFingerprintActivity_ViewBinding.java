/*
 * Binds SignUpFingerprintActivity's login text, hint text, fingerprint image, button row and OK
 * button from the layout. It also attaches click listeners to the OK, not-now and use-fingerprint
 * buttons. Each listener is the same class, given the activity and a distinct integer: 0, 1 and 2.
 * unbind does nothing.
 */
package com.dalmetix.android.ui.auth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.SignUpFingerprintClickListener;
import unnamed.ViewFinder;

public class SignUpFingerprintActivity_ViewBinding implements Unbinder {
    @UiThread
    public SignUpFingerprintActivity_ViewBinding(SignUpFingerprintActivity target, View source) {
        target.tvLogin = (TextView) ViewFinder.findRequiredViewAsType(source, R.id.ac_suf_tv_fingerprint_login, "field 'tvLogin'", TextView.class);
        target.tvHint = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_suf_tv_fingerprint_hint, source, "field 'tvHint'"),
                R.id.ac_suf_tv_fingerprint_hint, "field 'tvHint'", TextView.class);
        target.ivFingerprint = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_suf_iv_fingerprint, source, "field 'ivFingerprint'"),
                R.id.ac_suf_iv_fingerprint, "field 'ivFingerprint'", ImageView.class);
        target.fingerprintButtons = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_suf_ll_buttons, source, "field 'fingerprintButtons'"),
                R.id.ac_suf_ll_buttons, "field 'fingerprintButtons'", LinearLayout.class);

        // One lookup serves both the field and the listener, which is why the description names
        // both the field and the method.
        View view = ViewFinder.findRequiredView(R.id.ac_suf_button_ok, source, "field 'buttonOk' and method 'onClickButtonOk'");
        target.buttonOk = (Button) ViewFinder.castView(view, R.id.ac_suf_button_ok, "field 'buttonOk'", Button.class);
        view.setOnClickListener(new SignUpFingerprintClickListener(target, 0));

        // The not-now button gets no activity field; only the view keeps a reference to its
        // listener.
        ViewFinder.findRequiredView(R.id.ac_suf_button_not_now, source, "method 'onClickButtonSkip'").setOnClickListener(
                new SignUpFingerprintClickListener(target, 1));
        // Tag 2 goes with the description naming onClickButtonUseFingerprint, following 0 for OK
        // and 1 for not-now.
        ViewFinder.findRequiredView(R.id.ac_suf_button_use_fingerprint, source,
                "method 'onClickButtonUseFingerprint'").setOnClickListener(new SignUpFingerprintClickListener(target, 2));
    }

    @Override
    public void unbind() {
    }
}
