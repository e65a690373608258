package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks under the name the decompiled classes call them by; the Kotlin checks hand on
 * to {@link Intrinsics}.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void paramNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static <T> T checkNotNull(T object) {
        Intrinsics.checkNotNull(object);
        return object;
    }

    public static <T> T checkNotNull(T object, String message) {
        Intrinsics.checkNotNull(object, message);
        return object;
    }

    public static <T> T requireNonNull(T object) {
        return checkNotNull(object);
    }

    /** The smallest power of two that is not below value, for the capacity of the array queues. */
    public static int roundToPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
