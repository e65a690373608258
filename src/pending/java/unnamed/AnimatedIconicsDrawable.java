/*
 * Icon drawable that lets each registered animation processor work on the canvas before the base
 * icon is drawn, and again after it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AnimatedIconicsDrawable extends com.mikepenz.iconics.a {
    public final ArrayList animationProcessors = new ArrayList();

    public AnimatedIconicsDrawable(Resources resources, Resources.Theme theme) {
        super(resources, theme);
    }

    @Override
    public final void draw(Canvas canvas) {
        for (IconicsAnimationProcessor iconicsAnimationProcessor : (ArrayList<IconicsAnimationProcessor>) animationProcessors) {
            // Each pre-draw hook gets the canvas and the base drawable's state fields and runs
            // before super.draw, in list order.
            iconicsAnimationProcessor.processPreDraw(canvas, c, f, e, d);
        }
        super.draw(canvas);
        // Post-draw hooks run over a list built from the same processors, after the icon has been
        // painted.
        Iterator it = ((List) CollectionUtils.toList(animationProcessors)).iterator();
        while (it.hasNext()) {
            ((IconicsAnimationProcessor) it.next()).processPostDraw(canvas);
        }
    }
}
