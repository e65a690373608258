/*
 * Reports every layout node as clean: isDirty ignores its argument and always returns false.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutInfo;

public abstract class LayoutUtils {
    public static boolean isDirty(LayoutInfo nodeCoordinator) {
        return false;
    }
}
