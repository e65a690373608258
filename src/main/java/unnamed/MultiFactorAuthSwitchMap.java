package unnamed;

import com.dalmetix.android.v6.model.MultiFactorAuthType;

public abstract class MultiFactorAuthSwitchMap {
    public static final int[] $SwitchMap$com$dalmetix$android$v6$model$MultiFactorAuthType;

    // Maps each auth type ordinal to its switch case index.
    static {
        int[] map = new int[MultiFactorAuthType.values().length];
        try {
            map[MultiFactorAuthType.APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MultiFactorAuthType.SMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dalmetix$android$v6$model$MultiFactorAuthType = map;
    }
}
