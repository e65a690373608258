package unnamed;

import android.text.TextUtils;

import com.google.common.base.Strings;

/** Android's TextUtils and Guava's Strings under the name the code uses. */
public final class TextHelper {
    private TextHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** Whether the text is null or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || TextUtils.getTrimmedLength(text) == 0;
    }

    public static String nullToEmpty(String text) {
        return Strings.nullToEmpty(text);
    }
}
