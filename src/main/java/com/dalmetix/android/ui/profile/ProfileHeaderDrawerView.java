/*
 * Drives the profile header of the navigation drawer: it shows the current profile's name and
 * icon, up to two other profiles as shortcut icons, the email and an account status line. setData
 * must run before anything else, because every lookup walks the profiles list and compares against
 * currentProfileId. selectProfile is the one path that changes the current profile: it updates
 * MemoryStore, rebuilds the shortcut row, and posts SecureItemsRefreshEvent when the profile
 * actually changed. Tapping a shortcut goes through selectProfile and then posts CloseDrawerEvent.
 */
package com.dalmetix.android.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.main.CloseDrawerEvent;
import com.dalmetix.android.ui.profile.core.PersonalProfile;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.profile.core.ProfileType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EventBusWrapper;

public class ProfileHeaderDrawerView {

    public final View rootView;

    @BindView(R.id.vw_dh_profile_name)
    public TextView profileNameView;

    @BindView(R.id.vw_profile_current)
    public ProfileIconView currentProfileIconView;

    @BindView(R.id.vw_dh_email)
    public TextView emailView;

    @BindView(R.id.vw_dh_header)
    public LinearLayout headerView;

    @BindView(R.id.vw_dh_profile_history)
    public LinearLayout profileHistoryView;

    @BindView(R.id.vw_dh_profiles_selector)
    public View profileSelectorView;

    @BindView(R.id.vw_dh_profiles_selector_arrow)
    public ImageView profilesSelectorArrowView;

    @BindView(R.id.vw_dh_account_status)
    public TextView accountStatusView;

    /**
     * Holds a Profile.name, not a separate id; every match in this class compares it with profile
     * names.
     */
    public String currentProfileId;

    public List<Profile> profiles;

    /**
     * Views are bound here. Profiles and the current id stay null until setData runs.
     */
    public ProfileHeaderDrawerView(View rootView) {
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    /**
     * The tag is the Profile that updateProfileHistory stored on the shortcut view.
     */
    private void onProfileClick(View v) {
        selectProfile((Profile) v.getTag());
        EventBusWrapper.getInstance().post(new CloseDrawerEvent());
    }

    /**
     * Profiles count as equal by name only, so a different instance with the same name is found.
     */
    public final boolean containsProfile(Profile profile) {
        for (Profile next : profiles) {
            if (next.name.equals(profile.name)) {
                return true;
            }
        }
        return false;
    }

    public final Context getContext() {
        return rootView.getContext();
    }

    @NonNull
    public final Profile getCurrentProfile() {
        // If no profile has the current name, the personal profile is returned, which keeps the
        // @NonNull promise.
        for (Profile profile : profiles) {
            if (currentProfileId.equals(profile.name)) {
                return profile;
            }
        }
        return getPersonalProfile();
    }

    /**
     * The personal profile is the one whose name equals the stored email. If none exists, a new
     * PersonalProfile is built on each call and is not added to the list.
     */
    public final Profile getPersonalProfile() {
        String email = MemoryStore.INSTANCE.EMAIL;
        for (Profile profile : profiles) {
            if (email.equals(profile.name)) {
                return profile;
            }
        }
        return new PersonalProfile(email, getContext().getString(R.string.Personal), null);
    }

    public List<Profile> getProfiles() {
        return profiles;
    }

    /**
     * Rebuilds the shortcut row from scratch. The sort runs on a copy, so the caller's list keeps
     * its order. The current profile and ALL-type profiles are skipped. For example, with sorted
     * profiles A, B, C, D and current B, the row shows A and C.
     */
    public final void updateProfileHistory() {
        profileHistoryView.removeAllViews();
        List<Profile> list = new ArrayList<>(profiles);
        Collections.sort(list, Profile.reverseOrdering);
        int i = 0;
        for (Profile profile : list) {
            if (!currentProfileId.equals(profile.name) && profile.getType() != ProfileType.ALL) {
                View view = View.inflate(getContext(), R.layout.view_profile_header, null);
                ((ProfileIconView) view.findViewById(R.id.vw_ph_profile)).setProfile(profile);
                profileHistoryView.addView(view);
                view.setTag(profile);
                view.setOnClickListener(this::onProfileClick);
                // Counts only the views that were added, so the loop stops right after the second
                // shortcut.
                if (++i >= 2) {
                    return;
                }
            }
        }
    }

    public void collapseArrow() {
        profilesSelectorArrowView.clearAnimation();
        ViewCompat.animate(profilesSelectorArrowView).rotation(0f).start();
    }

    /**
     * Points the selector arrow the other way (180 degrees). collapseArrow turns it back to 0.
     */
    public void expandArrow() {
        profilesSelectorArrowView.clearAnimation();
        ViewCompat.animate(profilesSelectorArrowView).rotation(180f).start();
    }

    /**
     * The status view becomes visible only through this call.
     */
    public void setAccountStatus(String status) {
        accountStatusView.setText(status);
        accountStatusView.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onAccountStatusClick(View v) {
        // The billing dialog it opened stands nowhere in the build (nothing sets an account status).
    }

    @OnClick
    public void onClickImage(View view) {
        // For any non-personal profile, a tap on the image is forwarded to the header view's own
        // click listener.
        if (!ProfileType.PERSONAL.equals(getCurrentProfile().getType())) {
            headerView.callOnClick();
        }
    }

    public void setEmail(String email) {
        emailView.setText(email);
    }

    public void setProfileSelectorClickListener(View.OnClickListener l) {
        profileSelectorView.setOnClickListener(l);
    }

    /**
     * A profile that is not in the list falls back to the personal profile.
     */
    public void selectProfile(Profile profile) {
        if (!containsProfile(profile)) {
            profile = getPersonalProfile();
        }
        // Compared before currentProfileId is overwritten. Otherwise the refresh event below could
        // never fire.
        boolean profileChanged = !profile.name.equals(this.currentProfileId);
        this.currentProfileId = profile.name;
        // The current id must be set before updateProfileHistory, which leaves the current profile
        // out of the shortcuts.
        profile.lastUsed = System.currentTimeMillis();
        MemoryStore.INSTANCE.setCurrentProfileId(currentProfileId);
        updateProfileHistory();
        // Shows the localized word for profile, a colon, and the profile's subtitle.
        profileNameView.setText(String.format("%s: %s", getContext().getString(R.string.Profile), profile.subtitle));
        currentProfileIconView.setProfile(profile);
        if (profileChanged) {
            EventBusWrapper.getInstance().post(new SecureItemsRefreshEvent());
        }
    }

    /**
     * Both fields must be assigned before getCurrentProfile, which reads them.
     */
    public void setData(List<Profile> profiles, String profileId) {
        this.profiles = profiles;
        currentProfileId = profileId;

        Profile profile = getCurrentProfile();
        // The selector and the shortcut row appear only when there are at least two profiles. With
        // one profile there is nothing to switch to.
        if (profiles != null && profiles.size() > 1) {
            profileSelectorView.setVisibility(View.VISIBLE);
            profileHistoryView.setVisibility(View.VISIBLE);
        }
        else {
            profileHistoryView.setVisibility(View.GONE);
            profileSelectorView.setVisibility(View.GONE);
        }
        selectProfile(profile);
    }
}
