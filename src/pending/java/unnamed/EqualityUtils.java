package unnamed;

import java.util.Objects;

/** The null-safe equality of a data class's equals: both null, or equal. */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean h(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
