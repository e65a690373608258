package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

/**
 * Copies a value to the system clipboard. A sensitive value (a password) is flagged so that
 * Android 13 and later hide it in the clipboard preview.
 */
public final class ClipboardHelper {
    public final Context context;

    public ClipboardHelper(Context context) {
        this.context = context;
    }

    public final void copy(String value) {
        copy(value, false);
    }

    public final void copy(String value, boolean sensitive) {
        ClipData clip = ClipData.newPlainText("", value);
        if (sensitive) {
            PersistableBundle extras = new PersistableBundle();
            extras.putBoolean(Build.VERSION.SDK_INT >= 33 ? ClipDescription.EXTRA_IS_SENSITIVE : "android.content.extra.IS_SENSITIVE", true);
            clip.getDescription().setExtras(extras);
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
    }

    public final void copyToClipboard(String value, boolean sensitive) {
        copy(value, sensitive);
    }
}
