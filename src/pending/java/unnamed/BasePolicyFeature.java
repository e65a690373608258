package unnamed;

import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.policy.Policies;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.policy.feature.Features;

/**
 * A feature a company policy may control: not allowed unless the account has the feature,
 * controlled while the policy is set (its value says on or off), else left to the user.
 */
public abstract class BasePolicyFeature extends BasePolicy {
    public abstract Feature.Identifier getFeatureIdentifier();

    public abstract Policy.Identifier getPolicyIdentifier();

    @Override
    public Policy.Identifier getIdentifier() {
        return getPolicyIdentifier();
    }

    public PolicyFeatureStatus getStatus() {
        if (!Features.INSTANCE.isActive(getFeatureIdentifier())) {
            return PolicyFeatureStatus.FEATURE_NOT_ALLOWED;
        }
        if (Policies.INSTANCE.isEnabled(getPolicyIdentifier())) {
            return PolicyFeatureStatus.CONTROLLED_BY_POLICY;
        }
        return PolicyFeatureStatus.ENABLED;
    }

    /** The policy turns the feature on. */
    public boolean isEnabledByPolicy() {
        return Boolean.parseBoolean(getValue());
    }
}
