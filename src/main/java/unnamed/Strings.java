/*
 * Static helpers that join values into one String; parts are appended in argument order, and a
 * null part comes out as the text "null".
 */
package unnamed;

/** String building shared by the generated toString methods. */
public final class Strings {
    private Strings() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * The caller's builder keeps the appended text, and the result includes whatever the builder
     * already held.
     */
    public static String concatWith(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }
}
