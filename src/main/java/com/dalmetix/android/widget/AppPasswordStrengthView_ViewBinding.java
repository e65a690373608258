/*
 * Binds the five views of AppPasswordStrengthView by id from the given source view and assigns
 * them straight into its fields. Every lookup uses the required-view helpers and passes the
 * field's description along. Nothing is released on unbind.
 */
package com.dalmetix.android.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class AppPasswordStrengthView_ViewBinding implements Unbinder {

    @UiThread
    public AppPasswordStrengthView_ViewBinding(AppPasswordStrengthView target, View source) {
        // Only the progress bar uses the single find-and-cast helper; the four text views are
        // found first and cast in a separate call.
        target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.vw_ps_progress, "field 'progressBar'", PasswordStrengthBar.class);
        target.strengthView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_ps_strength, source, "field 'strengthView'"), R.id.vw_ps_strength, "field 'strengthView'", TextView.class);
        target.labelStrengthView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_ps_label_strength, source, "field 'labelStrengthView'"), R.id.vw_ps_label_strength, "field 'labelStrengthView'", TextView.class);
        target.ageView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_ps_password_age, source, "field 'ageView'"), R.id.vw_ps_password_age, "field 'ageView'", TextView.class);
        target.labelAgeView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_ps_label_password_age, source, "field 'labelAgeView'"), R.id.vw_ps_label_password_age, "field 'labelAgeView'", TextView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
