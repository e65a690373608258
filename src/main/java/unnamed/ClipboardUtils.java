/*
 * Static helpers over a Compose ClipboardManager; hasText is true only when the clipboard returns
 * non-null text at least one character long, and asking for the native Android clipboard always
 * throws UnsupportedOperationException.
 */
package unnamed;

import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipboardManager;

public abstract class ClipboardUtils {

    public static void setClipEntry(ClipboardManager clipboardManager, ClipEntry clipEntry) {
    }

    public static ClipEntry getClipEntry(ClipboardManager clipboardManager) {
        return null;
    }

    public static boolean hasText(ClipboardManager clipboardManager) {
        CharSequence text = clipboardManager.getText();
        return text != null && text.length() > 0;
    }

    public static android.content.ClipboardManager getNativeClipboard(ClipboardManager clipboardManager) {
        throw new UnsupportedOperationException("This platform does not offer a native Clipboard");
    }
}
