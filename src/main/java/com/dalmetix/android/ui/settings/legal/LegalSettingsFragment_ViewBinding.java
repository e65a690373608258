/*
 * Attaches click listeners for the legal screen's three rows, each carrying the fragment and its
 * own index: 0 for attributions, 1 for terms of service, 2 for privacy policy. No fields of the
 * fragment are set.
 */
package com.dalmetix.android.ui.settings.legal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

import unnamed.LegalSettingsClickListener;

public class LegalSettingsFragment_ViewBinding implements Unbinder {
    private LegalSettingsFragment target;

    @UiThread
    public LegalSettingsFragment_ViewBinding(LegalSettingsFragment target, View source) {
        this.target = target;
        // One local is reused for the three lookups. Each findRequiredView throws if its id is
        // missing from the layout, naming the method in the message.
        View view = Utils.findRequiredView(source, R.id.fr_stl_attributions, "method 'onClickAttributions'");
        view.setOnClickListener(new LegalSettingsClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.fr_stl_terms_of_service, "method 'onClickTermsOfService'");
        view.setOnClickListener(new LegalSettingsClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.fr_stl_privacy_policy, "method 'onClickPrivacyPolicy'");
        view.setOnClickListener(new LegalSettingsClickListener(target, 2));
    }

    /** Only click listeners are bound here; they go with the views, so only the target is let go. */
    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
