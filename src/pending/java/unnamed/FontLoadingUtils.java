/*
 * Returns Compose's Blocking font loading strategy as its packed int value, whatever font is
 * passed.
 */
package unnamed;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontLoadingStrategy;

public abstract class FontLoadingUtils {
    public static int blockingLoadingStrategy(Font font) {
        return FontLoadingStrategy.Companion.getBlocking_PKNRLFQ();
    }
}
