/*
 * Lookup table that gives each zxcvbn Pattern constant a case label from 1 to 7, indexed by the
 * constant's ordinal. A switch over Pattern then keeps working even if the enum's order changes.
 * Ordinals that are not assigned here stay 0.
 */
package unnamed;

import com.dalmetix.android.zxcvbn.Pattern;

public /* synthetic */ abstract class PatternSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$dalmetix$android$zxcvbn$Pattern;

    static {
        // The table is sized from Pattern as loaded at run time. A constant missing there throws
        // NoSuchFieldError, which is caught per entry, so the other labels are still set.
        int[] map = new int[Pattern.values().length];

        try {
            map[Pattern.Bruteforce.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            map[Pattern.Dictionary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            map[Pattern.Spatial.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            map[Pattern.Repeat.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            map[Pattern.Sequence.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            map[Pattern.Regex.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            map[Pattern.Date.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$com$dalmetix$android$zxcvbn$Pattern = map;
    }
}
