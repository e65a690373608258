/*
 * An input field that shows the chosen profile's icon and name and can open a dialog to pick
 * another profile. setProfile decides what appears: the whole view hidden, a read-only name, or an
 * editable name with a clickable icon. That choice depends on the profile's type, the editable
 * flag and whether a business feature is active. setEditable re-runs setProfile with the stored
 * profile, so the two setters can be called in either order. The picker lists the editable
 * profiles from Profiles and reports a pick through a SwitchingCallback built on this view.
 */
package com.dalmetix.android.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.policy.feature.Features;
import com.dalmetix.android.ui.profile.core.OrganizationProfile;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.profile.core.ProfileType;

import java.util.List;

import unnamed.PreSelectListener;
import unnamed.ProfileListener;
import unnamed.SwitchingCallback;
import unnamed.StringUtils;
import unnamed.ClickDispatcher;
import unnamed.AlertDialogBuilder;

public class ProfileSelectorView extends FrameLayout {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * The last profile passed to setProfile, possibly null; setEditable reuses it.
     */
    public Profile profile;
    public PreSelectListener preSelectListener;
    public ProfileListener profileSelectedListener;
    @BindView(R.id.vw_pif_profile_icon)
    ProfileIconView profileIconView;
    @BindView(R.id.vw_pif_profile_name_edit)
    TextView profileNameEditView;
    @BindView(R.id.vw_pif_profile_name_readonly)
    TextView profileReadOnlyView;
    /**
     * Defaults to true, so a new view allows picking until setEditable(false) is called.
     */
    public boolean editable = true;

    public ProfileSelectorView(Context context) {
        super(context);
        initView();
    }

    public ProfileSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProfileSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.view_profile_input_field, this);
        ButterKnife.bind(this, this);
        // A null key listener stops the edit-style name text from taking typed input; its text
        // changes only through setProfile.
        this.profileNameEditView.setKeyListener(null);
    }

    public final void showProfilePicker() {
        Context context = getContext();
        // Only the personal profile and organizations with an organizationId are offered, as built
        // by getEditableProfiles.
        List<Profile> editableProfiles = Profiles.INSTANCE.getEditableProfiles();
        SwitchingCallback callback = new SwitchingCallback(this, 27);
        RecyclerView recyclerView = new RecyclerView(context);
        // The dialog is created before the adapter so the adapter can dismiss it once a profile is
        // picked.
        AlertDialog dialog = new AlertDialogBuilder(context).setView(recyclerView).create();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ProfilePickerAdapter(context, editableProfiles, callback, dialog));
        dialog.show();
    }

    @OnClick
    public void onClickProfileEdit() {
        showProfilePicker();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // With a null stored profile, this simply hides the view again.
        setProfile(this.profile);
    }

    public void setOnPreSelectProfileListener(PreSelectListener listener) {
        this.preSelectListener = listener;
    }

    public void setOnProfileSelectedListener(ProfileListener listener) {
        this.profileSelectedListener = listener;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
        // True when at least one of the two business tiers is active.
        boolean anyActive = Features.INSTANCE.isAnyActive(Feature.Identifier.BUSINESS_ADVANCED, Feature.Identifier.BUSINESS_STANDARD);
        // The view is set to GONE for a null profile, or for a non-organization profile when no
        // business feature is active. For example, a personal profile without business features
        // hides the whole view.
        if (profile == null || (!anyActive && profile.getType() != ProfileType.ORGANIZATION)) {
            setVisibility(8);
            return;
        }
        setVisibility(0);
        this.profileIconView.setProfile(profile);
        String name = profile.subtitle;
        this.profileNameEditView.setText(name);
        this.profileReadOnlyView.setText(name);
        // The view is read-only when not editable, or for an ORGANIZATION-type profile that is not
        // an OrganizationProfile or has an empty organizationId. For example, an organization with
        // an empty id stays read-only even while editable is true.
        if (!this.editable || (profile.getType() == ProfileType.ORGANIZATION && (!(profile instanceof OrganizationProfile) || StringUtils.isEmpty(((OrganizationProfile) profile).organizationId)))) {
            this.profileReadOnlyView.setVisibility(0);
            this.profileNameEditView.setVisibility(8);
            // Clearing the listener removes any handler that an earlier editable call attached to
            // the icon.
            this.profileIconView.setOnClickListener(null);
        } else {
            this.profileReadOnlyView.setVisibility(8);
            this.profileNameEditView.setVisibility(0);
            this.profileIconView.setOnClickListener(new ClickDispatcher(this, 21));
        }
    }
}
