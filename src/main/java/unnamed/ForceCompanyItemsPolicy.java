/*
 * Moves a secure item into the organization profile when its login host, or the domain of its
 * username, matches one of the comma-separated domains in the policy value. applyToItem reads
 * getPolicyValues once through isEnabled and again for its loop. It posts a
 * SecureItemMovedToOrganizationProfileEvent before each move and reports whether the item changed.
 */
package unnamed;

import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.policy.policy.ForceCompanyItemsIntoProfilePolicy.SecureItemMovedToOrganizationProfileEvent;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ForceCompanyItemsPolicy extends BasePolicy {
    @Override
    public final boolean isEnabled() {
        // Enabled only when the base policy is enabled and the value yields at least one domain.
        if (super.isEnabled() && !getPolicyValues().isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public final Policy.Identifier getIdentifier() {
        return Policy.Identifier.FORCE_COMPANY_ITEMS_INTO_PROFILE;
    }

    /**
     * Returns false and leaves the item alone when the policy is off, the user is not the owner or
     * there is no organization profile. Values are tried in order and the first match ends the
     * loop, so at most one move happens.
     */
    public final boolean applyToItem(SecureItem secureItem, SecureItemProperties secureItemProperties) {
        if (!isEnabled()) {
            return false;
        }
        boolean moved = false;
        if (secureItem.isNotOwner()) {
            return false;
        }
        Profile organizationProfile = Profiles.INSTANCE.getOrganizationProfile();
        if (organizationProfile == null) {
            return false;
        }
        Iterator<String> it = getPolicyValues().iterator();
        while (it.hasNext()) {
            String next = it.next();
            String loginUrl = secureItem.getLoginUrl();
            String host = PasswordHash.extractHost(loginUrl);
            if (!TextHelper.isBlank(host) && host.equalsIgnoreCase(next)) {
                // A host match moves the item when it has no profile or a different one, and
                // clears its folder.
                if (secureItem.getProfileId() == null || !secureItem.getProfileId().equals(organizationProfile.name)) {
                    EventDispatcher.getDefault().post(new SecureItemMovedToOrganizationProfileEvent());
                    secureItem.setProfileId(organizationProfile.name);
                    secureItem.setFolder(null);
                    moved = true;
                }
                break;
            } else if (!(secureItemProperties == null || TextHelper.isBlank(secureItemProperties.getString("username")))) {
                String[] split = secureItemProperties.getString("username").split("@");
                if (split.length > 1 && split[1].trim().equalsIgnoreCase(next)) {
                    // Unlike a host match, an item with a null profile id stays where it is on
                    // this path.
                    if (secureItem.getProfileId() != null) {
                        String str = organizationProfile.name;
                        if (!secureItem.getProfileId().equals(str)) {
                            EventDispatcher.getDefault().post(new SecureItemMovedToOrganizationProfileEvent());
                            secureItem.setProfileId(str);
                            secureItem.setFolder(null);
                            moved = true;
                        }
                    }
                    break;
                }
            }
        }
        return moved;
    }

    public final List<String> getPolicyValues() {
        try {
            String value = getValue();
            if (value == null) {
                return Collections.emptyList();
            }
            if (value.isEmpty()) {
                return Collections.emptyList();
            }
            // Splits on commas and any whitespace around them: "a.com , b.com" gives ["a.com",
            // "b.com"]. Spaces at the very start or end of the value are kept, trailing empty
            // entries are dropped, and the list is fixed-size.
            return Arrays.asList(value.split("\\s*,\\s*"));
        } catch (Exception e) {
            Logger2.logError(e, "Error of parsing policy with value " + getValue());
            return Collections.emptyList();
        }
    }
}
