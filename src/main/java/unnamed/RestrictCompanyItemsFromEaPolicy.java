package unnamed;

import com.dalmetix.android.database.beans.Policy;

/**
 * The company policy that keeps company items out of emergency access: while it is on, a new
 * emergency-access share stays in the personal profile.
 */
public final class RestrictCompanyItemsFromEaPolicy extends BasePolicy {
    @Override
    public final Policy.Identifier getIdentifier() {
        return Policy.Identifier.RESTRICT_COMPANY_ITEMS_FROM_EA;
    }

    /** On only when the policy's value is true, as SecureItemShareDao reads it. */
    @Override
    public final boolean isValid() {
        Policy policy = getPolicy();
        return policy != null && Boolean.parseBoolean(policy.getDisplayValue());
    }
}
