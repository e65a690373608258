/*
 * Reports every graphics layer as supported, because the check always returns true.
 */
package unnamed;

import androidx.compose.ui.graphics.layer.GraphicsLayerImpl;

public abstract class GraphicsLayerSupport {
  public static boolean isSupported(GraphicsLayerImpl layer) {
    return true;
  }
}
