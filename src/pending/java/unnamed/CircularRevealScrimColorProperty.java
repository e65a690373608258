package unnamed;
import com.google.android.material.circularreveal.CircularRevealWidget;

import android.util.Property;

public final class CircularRevealScrimColorProperty extends Property {

    public static final CircularRevealScrimColorProperty SCRIM_COLOR = new CircularRevealScrimColorProperty(Integer.class, "circularRevealScrimColor");

    @Override
    public final Object get(Object object) {
        return ((CircularRevealWidget) object).getCircularRevealScrimColor();
    }

    @Override
    public final void set(Object obj, Object object) {
        ((CircularRevealWidget) obj).setCircularRevealScrimColor((Integer) object);
    }

    public CircularRevealScrimColorProperty(Class cls, String str) {
        super(cls, str);
    }
}
