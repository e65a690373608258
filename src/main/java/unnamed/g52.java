package unnamed;

/** Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) under the short names its callers use. */
public final class g52 {
    private g52() {
    }

    /** checkNotNullParameter */
    public static void h(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** areEqual */
    public static boolean c(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
