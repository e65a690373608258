package unnamed;

import android.text.TextUtils;

/**
 * TextUtils' emptiness check under the names its callers use.
 */
public final class TextChecks {
    private TextChecks() {
    }

    /** TextUtils.isEmpty(text). */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** TextUtils.isEmpty(text). */
    public static boolean isNullOrEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
