package unnamed;

/**
 * {@link StringTemplates} under the name part of the models call, with the forms only they use
 * (each joins its parts in the order the text reads).
 */
public final class StringConcat extends StringTemplates {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatFive(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** The prefix, then the number. */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    public static String appendTwoAndBuild(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String finish(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
