/*
 * Connects the authentication-app setup fragment to its layout. It looks up the authenticator apps
 * label, the QR code image, the secret key text and the next button by id and casts each to its
 * expected widget type. Clicks on the next and copy buttons go to one listener class, with a
 * different second argument for each button.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.AuthenticationAppClickListener;
import unnamed.ViewFinder;

public class TwoStepVerificationAuthenticationAppFragment_ViewBinding implements Unbinder {
    @UiThread
    public TwoStepVerificationAuthenticationAppFragment_ViewBinding(TwoStepVerificationAuthenticationAppFragment target, View source) {
        target.authenticatorAppsView = ViewFinder.findRequiredViewAsType(source, R.id.fr_tsvaa_label_authenticator_apps, "field \'authenticatorAppsView\'", TextView.class);
        target.qrView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_tsvaa_qr_code, source, "field \'qrView\'"), R.id.fr_tsvaa_qr_code, "field \'qrView\'", ImageView.class);
        target.secretKeyView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_tsvaa_secret_key, source, "field \'secretKeyView\'"), R.id.fr_tsvaa_secret_key, "field \'secretKeyView\'", TextView.class);
        // The next button is looked up once and serves both as the buttonNext field and as the
        // click source; the description string names both uses.
        View view = ViewFinder.findRequiredView(R.id.fr_tsvaa_button_next, source, "field \'buttonNext\' and method \'onClickButtonNext\'");
        target.buttonNext = ViewFinder.castView(view, R.id.fr_tsvaa_button_next, "field \'buttonNext\'", Button.class);
        view.setOnClickListener(new AuthenticationAppClickListener(target, 0));
        // The copy button gets a listener but no field, so the fragment keeps no reference to it.
        ViewFinder.findRequiredView(R.id.fr_tsvaa_button_copy, source, "method \'onClickButtonCopy\'").setOnClickListener(new AuthenticationAppClickListener(target, 1));
    }

    @CallSuper
    public void unbind() {
    }
}
