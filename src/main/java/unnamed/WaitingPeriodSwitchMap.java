/*
 * Lookup table for switching on ContainerWaitingPeriod: indexing by a constant's ordinal gives a
 * case number from 1 for IMMEDIATELY to 11 for UNKNOWN. Each assignment is wrapped so that a
 * constant missing at runtime raises NoSuchFieldError only for its own slot, which then stays 0,
 * instead of failing class initialization.
 */
package unnamed;

import com.dalmetix.android.v6.model.ContainerWaitingPeriod;

public abstract class WaitingPeriodSwitchMap {
    /**
     * Example: DAYS_2 maps to case 5 whatever its ordinal is. A slot holding 0 has no case.
     */
    public static final int[] $SwitchMap$com$dalmetix$android$v6$model$ContainerWaitingPeriod;

    // Maps each waiting period's ordinal to its switch case index.
    static {
        // Sized to values().length so that every ordinal is a valid index.
        int[] map = new int[ContainerWaitingPeriod.values().length];
        try {
            map[ContainerWaitingPeriod.IMMEDIATELY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContainerWaitingPeriod.HOURS_4.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContainerWaitingPeriod.HOURS_12.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContainerWaitingPeriod.HOURS_24.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContainerWaitingPeriod.DAYS_2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContainerWaitingPeriod.DAYS_5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContainerWaitingPeriod.DAYS_7.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContainerWaitingPeriod.DAYS_14.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContainerWaitingPeriod.DAYS_21.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContainerWaitingPeriod.DAYS_30.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContainerWaitingPeriod.UNKNOWN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after all entries are filled, so readers see the complete table.
        $SwitchMap$com$dalmetix$android$v6$model$ContainerWaitingPeriod = map;
    }
}
