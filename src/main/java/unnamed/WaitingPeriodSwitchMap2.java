/*
 * Maps WaitingPeriod constants, by ordinal, to case numbers 1 to 10 so that a switch over
 * WaitingPeriod can index a plain int table. The static initializer builds the table once, and the
 * public array then exposes it.
 */
package unnamed;

import com.dalmetix.android.ui.emergency.model.WaitingPeriod;

public abstract class WaitingPeriodSwitchMap2 {
    public static final int[] $SwitchMap$com$dalmetix$android$ui$emergency$model$WaitingPeriod;

    static {
        // Sized from values() so every ordinal has a slot, and any constant not listed below keeps
        // the default 0.
        int[] is = new int[WaitingPeriod.values().length];
        try {
            // Each assignment has its own try, so a constant absent at run time raises
            // NoSuchFieldError only for that entry and the remaining entries are still filled.
            is[WaitingPeriod.IMMEDIATELY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WaitingPeriod.HOURS_4.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WaitingPeriod.HOURS_12.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[WaitingPeriod.HOURS_24.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[WaitingPeriod.DAYS_2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[WaitingPeriod.DAYS_5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[WaitingPeriod.DAYS_7.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[WaitingPeriod.DAYS_14.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[WaitingPeriod.DAYS_21.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[WaitingPeriod.DAYS_30.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalmetix$android$ui$emergency$model$WaitingPeriod = is;
    }
}
