/*
 * Wraps a Drawable's 0 to 255 alpha as an Integer-typed android.util.Property named
 * drawableAlphaCompat, for code that reads or sets values through Property objects, such as
 * ObjectAnimator.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property {
    public static final DrawableAlphaProperty drawableAlphaProperty;

    static {
        drawableAlphaProperty = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");
        new WeakHashMap<>();
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        return Integer.valueOf(((Drawable) obj).getAlpha());
    }

    /**
     * The value must be a non-null Integer, since a null fails when it is unboxed.
     */
    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        ((Drawable) obj).setAlpha(((Integer) obj2).intValue());
    }

    public DrawableAlphaProperty(Class cls, String str) {
        super(cls, str);
    }
}
