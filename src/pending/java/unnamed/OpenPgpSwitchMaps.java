/*
 * Holds lookup tables that map enum ordinals to fixed case numbers, so a switch over these library
 * enums keeps working if their ordinals shift. Each array is sized to its enum's value count at
 * run time and indexed by ordinal. Constants without an entry stay 0, which selects the switch's
 * default branch. Each NoSuchFieldError catch lets a table still build when that constant is
 * absent at run time, leaving just that case unmapped.
 */
package unnamed;

import org.pgpainless.algorithm.OpenPgpPacket;
import org.pgpainless.decryption_verification.OpenPgpMessageInputStream;

public abstract class OpenPgpSwitchMaps {
    /**
     * Case numbers 1 to 3 for message input types: standard, cleartext_signed and non_openpgp.
     */
    public static final int[] $SwitchMap$org$pgpainless$decryption_verification$OpenPgpMessageInputStream$Type;
    /**
     * Case numbers 1 to 22 for packet kinds, in the order they are assigned below.
     */
    public static final int[] $SwitchMap$org$pgpainless$algorithm$OpenPgpPacket;

    static {
        // Sizing by values().length keeps every ordinal in range even if the enum gains constants.
        int[] iArr = new int[OpenPgpMessageInputStream.Type.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError when accessed; the catch
            // skips only that entry.
            iArr[OpenPgpMessageInputStream.Type.standard.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[OpenPgpMessageInputStream.Type.cleartext_signed.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[OpenPgpMessageInputStream.Type.non_openpgp.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$org$pgpainless$decryption_verification$OpenPgpMessageInputStream$Type = iArr;
        // Same scheme for packet kinds: if LIT had ordinal 0, then iArr2[0] would be 1 and a
        // switch on LIT would jump to case 1.
        int[] iArr2 = new int[OpenPgpPacket.values().length];
        try {
            iArr2[OpenPgpPacket.LIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.COMP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.OPS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.SIG.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.PKESK.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.SKESK.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.SED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.SEIPD.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.OED.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.MARKER.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.PADDING.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.SK.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.PK.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.SSK.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.PSK.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.TRUST.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.UID.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.UATTR.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The four EXP constants each get their own case number, 19 to 22, so a switch can
            // tell them apart.
            iArr2[OpenPgpPacket.EXP_1.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.EXP_2.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.EXP_3.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[OpenPgpPacket.EXP_4.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        // Both tables are assigned once, during class initialisation, so any code that uses them
        // sees them fully filled.
        $SwitchMap$org$pgpainless$algorithm$OpenPgpPacket = iArr2;
    }
}
