package unnamed;

import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.policy.Policies;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.policy.feature.Features;

import io.reactivex.Maybe;

/**
 * Whether the user may share: a company policy that governs sharing wins (and, while it is set,
 * locks sharing); otherwise the account must have a sharing feature.
 */
public class PolicyChecker {

    public Maybe<PolicyFeatureStatus> checkFeature() {
        return Maybe.fromCallable(() -> {
            if (Policies.INSTANCE.isEnabled(Policy.Identifier.DISABLE_SHARING)) {
                return PolicyFeatureStatus.CONTROLLED_BY_POLICY;
            }
            if (!Features.INSTANCE.isAnyActive(Feature.Identifier.UP_TO_5_SHARES, Feature.Identifier.UNLIMITED_SHARES)) {
                return PolicyFeatureStatus.FEATURE_NOT_ALLOWED;
            }
            return PolicyFeatureStatus.ENABLED;
        });
    }

    /** True while the sharing policy is set to disable sharing. */
    public boolean isControlled() {
        return FeatureFlags.isManaged();
    }

    public boolean isLocked() {
        return isControlled();
    }
}
