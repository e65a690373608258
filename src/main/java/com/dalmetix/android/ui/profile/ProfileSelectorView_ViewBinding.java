/*
 * Assigns the icon and both name views of a ProfileSelectorView by id through ViewFinder, and
 * attaches a FieldClickListener to the editable name view. That name view is found once and serves
 * as both the field value and the click target. unbind leaves everything in place.
 */
package com.dalmetix.android.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;
import unnamed.FieldClickListener;

public class ProfileSelectorView_ViewBinding implements Unbinder {
    @UiThread
    public ProfileSelectorView_ViewBinding(ProfileSelectorView view, View source) {
        view.profileIconView = (ProfileIconView) ViewFinder.findRequiredViewAsType(source, R.id.vw_pif_profile_icon, "field 'profileIconView'", ProfileIconView.class);
        View viewC = ViewFinder.findRequiredView(R.id.vw_pif_profile_name_edit, source, "field 'profileNameEditView' and method 'onClickProfileEdit'");
        view.profileNameEditView = (TextView) ViewFinder.castView(viewC, R.id.vw_pif_profile_name_edit, "field 'profileNameEditView'", TextView.class);
        // Only the edit-style name view gets a listener here; the read-only name and the icon get
        // none from this binding.
        viewC.setOnClickListener(new FieldClickListener(view, 7));
        view.profileReadOnlyView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_pif_profile_name_readonly, source, "field 'profileReadOnlyView'"), R.id.vw_pif_profile_name_readonly, "field 'profileReadOnlyView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
