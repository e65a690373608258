/*
 * Builds a Kotlin EnumEntries list over the constants of PasswordScanner.Strength once, when the
 * class loads.
 */
package unnamed;

import com.dalmetix.android.helper.PasswordScanner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class PasswordStrengths {
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(PasswordScanner.Strength.values());
}
