/*
 * Extends the base secure-item binding: the superclass constructor runs first on the same target
 * and source, then this class fills the website-specific fields on the fragment and adds
 * listeners. The URL field gets a focus listener, while the app name view and the app container
 * share AppEditClickListener with indices 0 and 1, both tagged onClickAppEdit.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppView;

import unnamed.AppEditClickListener;
import unnamed.UrlFocusChangeListener;
import unnamed.ViewFinder;

public class SecureItemWebsiteFragment_ViewBinding extends SecureItemFragment_ViewBinding {

    @UiThread
    public SecureItemWebsiteFragment_ViewBinding(SecureItemWebsiteFragment target, View source) {
        // Must stay first, as Java requires, so the base bindings are in place before this class
        // writes its own fields.
        super(target, source);

        target.nameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_si_name, "field 'nameView'", EditText.class);
        View view = ViewFinder.findRequiredView(R.id.fr_siwb_url, source, "field 'urlView' and method 'onUrlFocusChangedAdvancedSettings'");
        target.urlView = ViewFinder.castView(view, R.id.fr_siwb_url, "field 'urlView'", EditText.class);
        ((View) view).setOnFocusChangeListener(new UrlFocusChangeListener(target));

        target.usernameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_username, source, "field 'usernameView'"), R.id.fr_si_username, "field 'usernameView'", EditText.class);

        view = ViewFinder.findRequiredView(R.id.fr_siwb_app_name, source, "field 'appView' and method 'onClickAppEdit'");
        target.appView = ViewFinder.castView(view, R.id.fr_siwb_app_name, "field 'appView'", AppView.class);
        ((View) view).setOnClickListener(new AppEditClickListener(target, 0));

        target.appLogoView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siwb_app_logo, source, "field 'appLogoView'"), R.id.fr_siwb_app_logo, "field 'appLogoView'", ImageView.class);
        target.twoFAView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_2fa_text, source, "field 'twoFAView'"), R.id.fr_si_2fa_text, "field 'twoFAView'", EditText.class);

        // This container is bound only for clicks; no field on the fragment keeps it.
        view = ViewFinder.findRequiredView(R.id.fr_siwb_app_view, source, "method 'onClickAppEdit'");
        view.setOnClickListener(new AppEditClickListener(target, 1));
    }
}
