/*
 * Static bodies for the coordinates-changed and size-changed callbacks of a
 * LayoutAwareModifierNode; both ignore every argument they receive.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.LayoutAwareModifierNode;

public abstract class LayoutAwareCallbacks {
    // No-op by default.
    public static void onCoordinatesChanged(LayoutAwareModifierNode layoutAwareModifierNode, LayoutCoordinates layoutCoordinates) {
    }

    // No-op by default.
    public static void onSizeChanged(LayoutAwareModifierNode layoutAwareModifierNode, long size) {
    }
}
