/*
 * Policy that moves an item into the organization profile when the domain of its login URL, or the
 * part after '@' in its username, matches one of the domains in the policy value. The value is a
 * comma-separated list, and the policy only counts as enabled when that list is non-empty. A move
 * posts an event, sets the item's profile and clears its folder, changing the item in memory, then
 * returns true. Every other path returns false and leaves the item untouched.
 */
package com.dalmetix.android.policy.policy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.utils.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.TextHelper;
import unnamed.BaseEvent;
import unnamed.EventBusWrapper;
import unnamed.BasePolicy;
import unnamed.AppLog;

public class ForceCompanyItemsIntoProfilePolicy extends BasePolicy {

    @Override
    public Policy.Identifier getIdentifier() {
        return Policy.Identifier.FORCE_COMPANY_ITEMS_INTO_PROFILE;
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled() && hasDomains();
    }

    public boolean moveItemIntoOrganizationProfile(@NonNull SecureItem item, @Nullable SecureItemProperties properties) {
        if (!isEnabled()) {
            return false;
        }

        // Items the user does not own are never moved.
        if (item.isNotOwner()) {
            return false;
        }

        Profile organizationProfile = Profiles.INSTANCE.getOrganizationProfile();
        if (organizationProfile == null) {
            return false;
        }

        boolean isCompanyItem = false;
        for (String domain: getDomains()) {
            String siteDomain = Utils.extractDomain(item.getLoginUrl());
            // The URL domain and the listed domain are compared case-insensitively, so
            // "Example.com" matches "example.com".
            if (!TextHelper.isEmpty(siteDomain) && siteDomain.equalsIgnoreCase(domain)) {
                isCompanyItem = true;
                break;
            }

            if (properties == null) {
                continue;
            }

            String itemUsername = properties.getString("username");
            if (TextHelper.isEmpty(itemUsername)) {
                continue;
            }

            String[] parts = itemUsername.split("@");
            if (parts.length > 1 && parts[1].trim().equalsIgnoreCase(domain)) {
                isCompanyItem = true;
                break;
            }
        }

        if (isCompanyItem) {
            // An item with no profile, or one already in the organization profile, is left alone
            // and reported as not moved.
            if (item.getProfileId() == null || item.getProfileId().equals(organizationProfile.name)) {
                return false;
            }

            // The event is posted before the item's profile and folder are changed.
            EventBusWrapper.getInstance().post(new SecureItemMovedToOrganizationProfileEvent());
            item.setProfileId(organizationProfile.name);
            item.setFolder(null);
            return true;
        }

        return false;
    }

    @NonNull
    public List<String> getDomains() {
        try {
            String value = getValue();
            if (value == null || value.length() == 0) {
                return Collections.emptyList();
            } else {
                // Splitting on commas with any surrounding whitespace turns " a.com , b.com" into
                // [a.com, b.com]. A value of only spaces yields one empty entry, which hasDomains
                // counts as a domain.
                return Arrays.asList(value.trim().split("\\s*,\\s*"));
            }
        } catch (Exception ex) {
            // A parsing error is logged and treated like an empty list, so the policy then reports
            // itself as disabled.
            AppLog.error(ex, "Error of parsing policy with value " + getValue());
            return Collections.emptyList();
        }
    }

    public final boolean hasDomains() {
        return getDomains().size() != 0;
    }

    public static class SecureItemMovedToOrganizationProfileEvent extends BaseEvent {
    }
}
