package unnamed;

import android.text.TextUtils;

/**
 * TextUtils' emptiness check under the name its callers use.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /** TextUtils.isEmpty(text). */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
