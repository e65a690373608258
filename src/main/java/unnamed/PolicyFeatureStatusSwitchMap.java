/*
 * Builds a lookup table from PolicyFeatureStatus ordinals to the case numbers 1 to 3, so code can
 * switch on a status through plain ints.
 */
package unnamed;

import com.dalmetix.android.policy.base.PolicyFeatureStatus;

public abstract class PolicyFeatureStatusSwitchMap {

    /**
     * Sized to the enum's constant count; any ordinal not assigned below stays 0.
     */
    public static final int[] $SwitchMap$com$dalmetix$android$policy$base$PolicyFeatureStatus = new int[PolicyFeatureStatus.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at run time raises a
        // NoSuchFieldError that is ignored and the other entries are still filled.
        try {
            $SwitchMap$com$dalmetix$android$policy$base$PolicyFeatureStatus[PolicyFeatureStatus.CONTROLLED_BY_POLICY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$dalmetix$android$policy$base$PolicyFeatureStatus[PolicyFeatureStatus.FEATURE_NOT_ALLOWED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$dalmetix$android$policy$base$PolicyFeatureStatus[PolicyFeatureStatus.ENABLED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
