/*
 * A process-wide registry of the profiles a user can act under: one personal profile, the active
 * organizations, and an "all" profile, each stored in a map for lookup. reload rebuilds all of
 * this from the active Organization rows and posts ProfilesUpdatedEvent; clear empties it. The
 * query methods derive lists from that shared state: editable profiles, filterable profiles, and a
 * default for new items. The current profile id lives in MemoryStore, and reload may change it.
 */
package com.dalmetix.android.ui.profile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.R;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Organization;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.profile.core.AllProfile;
import com.dalmetix.android.ui.profile.core.OrganizationProfile;
import com.dalmetix.android.ui.profile.core.PersonalProfile;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.profile.core.ProfileType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.SecureDatabaseHelper;
import unnamed.EventBus;
import unnamed.Logger2;
import unnamed.StringUtils;

public enum Profiles {
    INSTANCE;

    private AllProfile allProfile;
    private PersonalProfile personalProfile;
    /**
     * Keys are the email for the personal profile, each organization's name, and "<all>".
     */
    private final Map<String, Profile> map = new HashMap<>();
    private final List<OrganizationProfile> organizationProfiles = new ArrayList<>();

    public void clear() {
        this.map.clear();
        this.organizationProfiles.clear();
        this.personalProfile = null;
        this.allProfile = null;
    }

    @Nullable
    public Profile findProfile(@Nullable String profileId) {
        return this.map.get(profileId);
    }

    @Nullable
    public AllProfile getAllProfile() {
        return this.allProfile;
    }

    @Nullable
    public Profile getCurrentProfile() {
        return findProfile(MemoryStore.INSTANCE.getCurrentProfileId());
    }

    /**
     * The personal profile comes first, then organizations with a non-empty organizationId, in
     * query order.
     */
    public List<Profile> getEditableProfiles() {
        ArrayList<Profile> result = new ArrayList<>();
        result.add(this.personalProfile);
        for (OrganizationProfile profile : this.organizationProfiles) {
            if (!StringUtils.isEmpty(profile.organizationId)) {
                result.add(profile);
            }
        }
        return result;
    }

    public List<Profile> getFilterableProfiles() {
        ArrayList<Profile> result = new ArrayList<>();
        // The "all" entry leads only when at least one organization is loaded; with none, the list
        // starts with the personal profile.
        if (!this.organizationProfiles.isEmpty() && this.allProfile != null) {
            result.add(0, this.allProfile);
        }
        PersonalProfile personalProfile = this.personalProfile;
        if (personalProfile != null) {
            result.add(personalProfile);
        }
        result.addAll(this.organizationProfiles);
        return result;
    }

    @Nullable
    public Profile getOrganizationProfile() {
        for (OrganizationProfile profile : this.organizationProfiles) {
            if (!StringUtils.isEmpty(profile.organizationId)) {
                return profile;
            }
        }
        return null;
    }

    @NonNull
    public PersonalProfile getPersonalProfile() {
        if (this.personalProfile == null) {
            // A lazy fallback for when reload has not run or clear was called. Its display name is
            // the "<Personal>" placeholder, not the localized string.
            this.personalProfile = new PersonalProfile(MemoryStore.INSTANCE.EMAIL, "<Personal>", null);
        }
        return this.personalProfile;
    }

    @NonNull
    public Profile getProfileForCreation() {
        Profile profile = findProfile(MemoryStore.INSTANCE.getCurrentProfileId());
        if (profile != null && profile.getType() == ProfileType.PERSONAL) {
            return profile;
        }
        Profile organizationProfile = getOrganizationProfile();
        return organizationProfile == null ? getPersonalProfile() : organizationProfile;
    }

    public void reload(Context context, SecureDatabaseHelper helper) {
        try {
            this.map.clear();
            // Captured before the list is cleared: true when no organizations were loaded before
            // this call, as on the first reload.
            boolean isEmpty = this.organizationProfiles.isEmpty();
            this.organizationProfiles.clear();
            String email = MemoryStore.INSTANCE.EMAIL;
            this.personalProfile = new PersonalProfile(email, context.getString(R.string.Personal), null);
            this.map.put(email, this.personalProfile);
            Dao dao = helper.getDao(Organization.class);
            try {
                // Only rows whose active column equals true become organization profiles.
                Iterator it = dao.queryBuilder().where().eq("active", Boolean.TRUE).query().iterator();
                boolean hasEditableOrganization = false;
                while (it.hasNext()) {
                    OrganizationProfile organizationProfile = new OrganizationProfile((Organization)it.next());
                    this.organizationProfiles.add(organizationProfile);
                    if (!StringUtils.isEmpty(organizationProfile.organizationId)) {
                        hasEditableOrganization = true;
                    }
                    this.map.put(organizationProfile.name, organizationProfile);
                }
                // The "all" profile is rebuilt on every successful query, even with no
                // organizations; getFilterableProfiles leaves it out in that case.
                this.allProfile = new AllProfile("<all>", context.getString(R.string.AllProfiles), null);
                this.map.put("<all>", this.allProfile);
                // The current profile switches to "<all>" only on a reload that goes from no
                // organizations to some, none of which has an organizationId.
                if (isEmpty && !this.organizationProfiles.isEmpty() && !hasEditableOrganization) {
                    MemoryStore.INSTANCE.setCurrentProfileId(this.allProfile.name);
                }
                EventBus.getDefault().post(new ProfilesUpdatedEvent());
                return;
            } catch(SQLException exception) {
                // The SQL failure is rethrown as DataException. A failure the outer block catches
                // is only logged: the profiles added so far stay, and no event is posted.
                throw new DataException(exception);
            }
        } catch(Exception exception) {
            Logger2.logError(exception, "Profiles.reload");
        }
    }
}
