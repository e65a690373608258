package com.dalmetix.android.ui.settings.legal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.LegalSettingsClickListener;
import unnamed.es4;

/**
 * Wires the three legal rows to LegalSettingsClickListener. The integer passed with each listener
 * distinguishes the rows.
 */
public class LegalSettingsFragment_ViewBinding implements Unbinder {
    private LegalSettingsFragment target;

    @UiThread
    public LegalSettingsFragment_ViewBinding(LegalSettingsFragment target, View source) {
        this.target = target;
        // Attributions uses 0, terms 1 and privacy 2. This order differs from the order of the
        // handler methods in the fragment.
        View view = es4.c(R.id.fr_stl_attributions, source, "method 'onClickAttributions'");
        view.setOnClickListener(new LegalSettingsClickListener(target, 0));
        view = es4.c(R.id.fr_stl_terms_of_service, source, "method 'onClickTermsOfService'");
        view.setOnClickListener(new LegalSettingsClickListener(target, 1));
        view = es4.c(R.id.fr_stl_privacy_policy, source, "method 'onClickPrivacyPolicy'");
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
