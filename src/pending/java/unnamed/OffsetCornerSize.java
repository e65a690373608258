package unnamed;
import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize delegate;
    public final float offset;

    public OffsetCornerSize(float f, CornerSize cornerSize) {
        // flatten nested offsets so only one wrapper remains
        while (cornerSize instanceof OffsetCornerSize) {
            f += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).delegate;
        }
        this.delegate = cornerSize;
        this.offset = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        float f = this.delegate.getCornerSize(rectF);
        float f2 = this.offset;
        // Clamped so a negative offset never gives a negative radius: a base of 4 with offset -6
        // gives 0.
        return Math.max(0.0f, f + f2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        return this.delegate.equals(offsetCornerSize.delegate) && this.offset == offsetCornerSize.offset;
    }

    @Override
    public final int hashCode() {
        Float valueOf = Float.valueOf(this.offset);
        return Arrays.hashCode(new Object[]{this.delegate, valueOf});
    }
}
