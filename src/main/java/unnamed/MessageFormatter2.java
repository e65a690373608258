package unnamed;

/**
 * The string joins the compiler outlined from toString methods and messages, kept under the names
 * the callers use. Where a builder comes first, the value and the closing text are appended to it;
 * with a value and one text, the text is the prefix.
 */
public final class MessageFormatter2 {
    private MessageFormatter2() {
    }

    /** prefix + value */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** a + b + c */
    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    /** builder + value + suffix */
    public static String concat(StringBuilder builder, String suffix, Object value) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat3(String a, Object b, String c) {
        return a + b + c;
    }

    /** prefix + value */
    public static String format(Object value, String prefix) {
        return prefix + value;
    }

    public static String format(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    public static String format(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendTail(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finishInt(StringBuilder builder, String suffix, int value) {
        return builder.append(value).append(suffix).toString();
    }
}
