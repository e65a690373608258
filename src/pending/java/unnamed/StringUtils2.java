package unnamed;

import android.text.TextUtils;

import java.util.List;

import kotlin.text.StringsKt;

/** String helpers (Kotlin's text functions and Android's TextUtils) under the name the app's classes call them by. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** Empty or only whitespace. */
    public static boolean L(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** The position of other in text from startIndex, or -1; the last argument is not used. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int unused) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** What follows the first delimiter ("salt|password" gives the password); the whole text without one. */
    public static String extractByDelimiter(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }
}
