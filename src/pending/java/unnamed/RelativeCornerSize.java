package unnamed;
import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize
{
    public final float relativeSize;

    public RelativeCornerSize(final float relativeSize) {
        this.relativeSize = relativeSize;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof RelativeCornerSize && this.relativeSize == ((RelativeCornerSize)o).relativeSize);
    }

    @Override
    public int hashCode() {
        // The float is boxed into an array, so equal sizes hash the same.
        return Arrays.hashCode(new Object[] { this.relativeSize });
    }

    /**
     * The corner size scales with the shorter side. For example, a 100 by 40 rectangle with 0.5
     * gives 20.
     */
    @Override
    public float getCornerSize(RectF rectF) {
        return Math.min(rectF.width(), rectF.height()) * this.relativeSize;
    }
}
