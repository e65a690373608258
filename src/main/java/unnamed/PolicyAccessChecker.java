package unnamed;

import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.policy.Policies;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.policy.feature.Features;

/**
 * Whether emergency access may be set up: a policy that controls it wins over the feature flag.
 */
public final class PolicyAccessChecker {

    public PolicyFeatureStatus getAccessState() {
        if (Policies.INSTANCE.isEnabled(Policy.Identifier.DISABLE_EA)) {
            return PolicyFeatureStatus.CONTROLLED_BY_POLICY;
        }
        if (!Features.INSTANCE.isActive(Feature.Identifier.USE_EMERGENCY)) {
            return PolicyFeatureStatus.FEATURE_NOT_ALLOWED;
        }
        return PolicyFeatureStatus.ENABLED;
    }

    /** True when the controlling policy blocks set-up; without a policy object the feature flag decides. */
    public boolean isLockedByPolicy() {
        Policy policy = Policies.INSTANCE.get(Policy.Identifier.DISABLE_EA);
        return policy != null ? Boolean.parseBoolean(policy.getDisplayValue()) : !Features.INSTANCE.isActive(Feature.Identifier.USE_EMERGENCY);
    }
}
