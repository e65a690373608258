/*
 * Wires a ProfileHeaderDrawerView to its inflated layout. The constructor looks up each required
 * child of the source view by id through ViewFinder, casts it to the field's type and stores it on
 * the header view. It also attaches a HeaderClickListener to two of those children. Each lookup
 * passes a field description text along with the id.
 */
package com.dalmetix.android.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;
import unnamed.HeaderClickListener;

public class ProfileHeaderDrawerView_ViewBinding implements Unbinder {
    @UiThread
    public ProfileHeaderDrawerView_ViewBinding(ProfileHeaderDrawerView view, View source) {
        view.headerView = (LinearLayout) ViewFinder.findRequiredViewAsType(source, R.id.vw_dh_header, "field 'headerView'", LinearLayout.class);
        // The current-profile icon is looked up once. That one view serves both the field cast and
        // the first HeaderClickListener.
        View viewC = ViewFinder.findRequiredView(R.id.vw_profile_current, source, "field 'currentProfileIconView' and method 'onClickImage'");
        view.currentProfileIconView = (ProfileIconView) ViewFinder.castView(viewC, R.id.vw_profile_current, "field 'currentProfileIconView'", ProfileIconView.class);
        viewC.setOnClickListener(new HeaderClickListener(view, 0));
        view.profileHistoryView = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_dh_profile_history, source, "field 'profileHistoryView'"), R.id.vw_dh_profile_history, "field 'profileHistoryView'", LinearLayout.class);
        view.emailView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_dh_email, source, "field 'emailView'"), R.id.vw_dh_email, "field 'emailView'", TextView.class);
        // The account status text follows the same pattern: one lookup feeds both the field and
        // the second listener.
        View viewC2 = ViewFinder.findRequiredView(R.id.vw_dh_account_status, source, "field 'accountStatusView' and method 'onAccountStatusClick'");
        view.accountStatusView = (TextView) ViewFinder.castView(viewC2, R.id.vw_dh_account_status, "field 'accountStatusView'", TextView.class);
        viewC2.setOnClickListener(new HeaderClickListener(view, 1));
        // The selector is kept as a plain View, so no cast step is applied to it.
        view.profileSelectorView = ViewFinder.findRequiredView(R.id.vw_dh_profiles_selector, source, "field 'profileSelectorView'");
        view.profilesSelectorArrowView = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_dh_profiles_selector_arrow, source, "field 'profilesSelectorArrowView'"), R.id.vw_dh_profiles_selector_arrow, "field 'profilesSelectorArrowView'", ImageView.class);
        view.profileNameView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_dh_profile_name, source, "field 'profileNameView'"), R.id.vw_dh_profile_name, "field 'profileNameView'", TextView.class);
    }

    /**
     * Unbinding leaves the assigned fields and both click listeners in place.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
