package unnamed;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class ShapeCorners {
    /**
     * Shared zero-size corner.
     */
    public static final AbsoluteCornerSize ZERO = new AbsoluteCornerSize(0.0f);

    // Represents the top left CornerSize of this shape.
    public final CornerSize topLeftCorner;

    // Represents the bottom right CornerSize of this shape.
    public final CornerSize bottomRightCorner;
    public final CornerSize bottomLeftCorner;
    public final CornerSize topRightCorner;

    /**
     * Parameters run clockwise from top-left, which differs from the field order; do not reorder
     * calls by field order.
     */
    public ShapeCorners(final CornerSize topLeftCorner, final CornerSize topRightCorner, final CornerSize bottomRightCorner, final CornerSize bottomLeftCorner) {
        this.topLeftCorner = topLeftCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.topRightCorner = topRightCorner;
    }
}
