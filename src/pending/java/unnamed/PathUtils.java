package unnamed;

/** String joins the code calls under this name (the same as StringHelper.concatStrings). */
public final class PathUtils {
    private PathUtils() {
    }

    public static String concatStrings(String first, String second) {
        return StringHelper.concatStrings(first, second);
    }

    /** prefix, then the number, then suffix: (5, "K: ", " is not supported") gives "K: 5 is not supported". */
    public static String concatWithInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
