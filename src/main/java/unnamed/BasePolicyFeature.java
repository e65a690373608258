package unnamed;

import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.policy.Policies;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.policy.feature.Features;

/**
 * A feature an organization policy may control: when the policy is set it decides (on or off),
 * otherwise the feature is allowed when the account's features include it.
 */
public abstract class BasePolicyFeature {

    public abstract Feature.Identifier getFeatureIdentifier();

    public abstract Policy.Identifier getPolicyIdentifier();

    public PolicyFeatureStatus getStatus() {
        if (Policies.INSTANCE.isEnabled(getPolicyIdentifier())) {
            return PolicyFeatureStatus.CONTROLLED_BY_POLICY;
        }
        return Features.INSTANCE.isActive(getFeatureIdentifier()) ? PolicyFeatureStatus.ENABLED : PolicyFeatureStatus.FEATURE_NOT_ALLOWED;
    }

    /** Whether the policy turns the feature on ("true" as its value). */
    public boolean isEnabledByPolicy() {
        Policy policy = Policies.INSTANCE.get(getPolicyIdentifier());
        return policy != null && Boolean.parseBoolean(policy.getPolicyValue());
    }
}
