package unnamed;

/**
 * The string building that the Kotlin compiler outlines from string templates (toString of data
 * classes, log lines): each member joins its parts in the order the template reads.
 */
public class StringTemplates {
    protected StringTemplates() {
    }

    /** prefix followed by the number, as "$prefix$value". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String prefixWith(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String start, Object value, String end) {
        return start + value + end;
    }

    public static String concatThree(String start, Object value, String end) {
        return start + value + end;
    }

    public static String format(String start, Object value, String end) {
        return start + value + end;
    }

    public static String concat(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String finishBuilder(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String concatToString(StringBuilder builder, String separator, Object value) {
        return builder.append(separator).append(value).toString();
    }

    /** The builder's text so far, the number, then the end, as "...$value)". */
    public static String finishWithInt(StringBuilder builder, String end, int value) {
        return builder.append(value).append(end).toString();
    }
}
