/*
 * Builds once, at class load, a table from PolicyFeatureStatus ordinals to switch case numbers 1
 * to 3 for three constants; every other constant maps to 0.
 */
package unnamed;

import com.dalmetix.android.policy.base.PolicyFeatureStatus;

public abstract class PolicyFeatureStatusSwitchMap2 {
    public static final int[] $SwitchMap$com$dalmetix$android$policy$base$PolicyFeatureStatus;

    static {
        int[] is = new int[PolicyFeatureStatus.values().length];
        // Each store has its own try, so a constant absent at run time is skipped and the others
        // still load.
        try {
            is[PolicyFeatureStatus.CONTROLLED_BY_POLICY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PolicyFeatureStatus.FEATURE_NOT_ALLOWED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PolicyFeatureStatus.ENABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalmetix$android$policy$base$PolicyFeatureStatus = is;
    }
}
