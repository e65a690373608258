/*
 * Applies default arguments for TextToolbar.showMenu. Each of the four callbacks whose bit is set
 * in mask becomes null before the call is forwarded.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.TextToolbar;

public abstract class TextToolbarHelper {

    public static void showMenu(TextToolbar toolbar, Rect rect, ThrowingSupplier throwingSupplier, ThrowingSupplier throwingSupplier1, ThrowingSupplier throwingSupplier2, ThrowingSupplier throwingSupplier3, int mask, Object o) {
        if (o != null) {
            // Any non-null final argument is rejected before the mask is read.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMenu");
        }
        // each set bit in mask means the matching callback falls back to its default (null)
        if ((mask & 2) != 0) {
            throwingSupplier = null;
        }
        if ((mask & 4) != 0) {
            throwingSupplier1 = null;
        }
        if ((mask & 8) != 0) {
            throwingSupplier2 = null;
        }
        if ((mask & 16) != 0) {
            throwingSupplier3 = null;
        }
        // The rect is never defaulted because bit 1 is not checked. For example, mask 6 nulls the
        // first two callbacks and passes the last two unchanged.
        toolbar.showMenu(rect, throwingSupplier, throwingSupplier1, throwingSupplier2, throwingSupplier3);
    }
}
