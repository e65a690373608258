package unnamed;

/**
 * The middle of an outlined toString: appends value, text, value, text to the builder (the
 * callers name it appendAll, appendFields, appendParts or m); appendAndBuild also closes it. format
 * and d build an error message from its parts.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static StringBuilder appendAll(StringBuilder builder, Object a, String b, Object c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendFields(StringBuilder builder, Object a, String b, Object c, String d) {
        return appendAll(builder, a, b, c, d);
    }

    public static StringBuilder appendParts(StringBuilder builder, Object a, String b, Object c, String d) {
        return appendAll(builder, a, b, c, d);
    }

    public static StringBuilder m(StringBuilder builder, Object a, String b, Object c, String d) {
        return appendAll(builder, a, b, c, d);
    }

    public static String appendAndBuild(StringBuilder builder, Object a, String b, Object c, String d) {
        return appendAll(builder, a, b, c, d).toString();
    }

    /** first + a + second + b */
    public static String format(Object a, Object b, String first, String second) {
        return first + a + second + b;
    }

    /** prefix + value */
    public static String d(Object value, String prefix) {
        return prefix + value;
    }
}
