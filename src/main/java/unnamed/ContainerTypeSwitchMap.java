/*
 * Builds a lookup table from each ContainerType ordinal to a case number from 1 to 7, for switch
 * statements over that enum. Each assignment catches NoSuchFieldError, so a constant absent from
 * the ContainerType present at run time leaves its slot at 0 instead of failing class
 * initialization.
 */
package unnamed;

import com.dalmetix.android.v6.model.ContainerType;

public abstract class ContainerTypeSwitchMap {
    public static final int[] $SwitchMap$com$dalmetix$android$v6$model$ContainerType;

    static {
        // Sized from values() so every ordinal indexes it; any ordinal not assigned below reads 0,
        // which matches no case.
        int[] mapping = new int[ContainerType.values().length];
        try {
            mapping[ContainerType.PERSONAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ContainerType.ORGANIZATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ContainerType.WORK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ContainerType.SHARE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ContainerType.EMERGENCY_ACCESS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ContainerType.GROUP.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ContainerType.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$dalmetix$android$v6$model$ContainerType = mapping;
    }
}
