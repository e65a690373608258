package unnamed;

/**
 * String checks under the names their callers use.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
