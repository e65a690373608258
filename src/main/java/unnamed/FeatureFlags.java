package unnamed;

import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.policy.Policies;

/**
 * The sharing policy check (see PolicyChecker) as the share entry points hold it; isManaged tells
 * whether a company policy has switched sharing off.
 */
public final class FeatureFlags extends PolicyChecker {

    public static boolean isManaged() {
        Policy policy = Policies.INSTANCE.get(Policy.Identifier.DISABLE_SHARING);
        return policy != null && Boolean.parseBoolean(policy.getDisplayValue());
    }
}
