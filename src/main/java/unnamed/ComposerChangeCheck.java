/*
 * Wraps each of the nine Composer.changed overloads in a static method, one per primitive type
 * plus Object, so a caller picks the overload by method name. Each wrapper returns exactly what
 * composer.changed reports for its argument. The noop methods have empty bodies and do nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ComposerChangeCheck {
    public static void noopO() {}

    public static void noopP() {}

    /**
     * Compose compares the value with the one recorded at this slot in the previous composition,
     * then stores the new one, so these calls must run in the same order on every recomposition.
     */
    public static boolean changedObject(Composer composer, Object object) {
        return composer.changed(object);
    }

    public static boolean changedChar(Composer composer, char value) {
        return composer.changed(value);
    }

    public static boolean changedBoolean(Composer composer, boolean value) {
        return composer.changed(value);
    }

    public static boolean changedByte(Composer composer, byte value) {
        return composer.changed(value);
    }

    public static boolean changedShort(Composer composer, short value) {
        return composer.changed(value);
    }

    public static boolean changedInt(Composer composer, int value) {
        return composer.changed(value);
    }

    public static boolean changedLong(Composer composer, long value) {
        return composer.changed(value);
    }

    public static boolean changedFloat(Composer composer, float f) {
        return composer.changed(f);
    }

    public static boolean changedDouble(Composer composer, double value) {
        return composer.changed(value);
    }

    public static void noopJ() {
    }

    public static void noopK() {
    }

    public static void noopL() {
    }

    public static void noopM() {
    }

    public static void noopN() {
    }

    public static void noopQ() {
    }

    public static void noopR() {
    }
}
