/*
 * applyDrawModifier has an empty body, so calling it has no effect.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNode;

public abstract class DrawModifierUtils {
    public static void applyDrawModifier(DrawModifierNode drawModifierNode) {
    }
}
