/*
 * Animation evaluator that interpolates each edge of two Rects linearly by the fraction and writes
 * the result into one shared Rect.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {
    public final Rect rect;

    public RectEvaluator(Rect rect) {
        this.rect = rect;
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        Rect rect = (Rect) obj;
        Rect rect2 = (Rect) obj2;
        int i = rect.left;
        // Left going from 10 to 30 at fraction 0.5 gives 10 + (int)(20 * 0.5) = 20; the cast
        // truncates toward zero.
        int i2 = ((int) ((rect2.left - i) * f)) + i;
        int i3 = rect.top;
        int i4 = ((int) ((rect2.top - i3) * f)) + i3;
        int i5 = rect.right;
        int i6 = ((int) ((rect2.right - i5) * f)) + i5;
        int i7 = rect.bottom;
        this.rect.set(i2, i4, i6, ((int) (f * (rect2.bottom - i7))) + i7);
        // The same instance is returned on every call, so a caller must copy it to keep a value.
        return this.rect;
    }
}
