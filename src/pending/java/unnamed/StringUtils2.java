package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's text helpers (StringsKt) under the name the code uses: emptiness and blankness checks,
 * trim, split, search, and the part after a delimiter.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** Whether the text is null or only whitespace. */
    public static boolean L(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** indexOf with Kotlin's default-argument mask (bit 2: from the start, bit 4: case-sensitive). */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** The text after the first delimiter, as in "salt|password" (all of it when there is none). */
    public static String extractByDelimiter(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }
}
