/*
 * Static helpers that shift a RenderNode horizontally by dx pixels and turn its compositing layer
 * on or off, with no custom Paint.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeUtils {

    public static void offsetNode(RenderNode renderNode, int dx) {
        renderNode.offsetLeftAndRight(dx);
    }


    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }


    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }
}
