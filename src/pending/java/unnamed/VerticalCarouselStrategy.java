/*
 * Gives a carousel layout manager its vertical-axis geometry: extents come from the manager's
 * height, the cross axis from its width and padding, children sit full width from the left padding
 * between a given top and bottom, and mask rects are clipped or shrunk along the vertical axis.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class VerticalCarouselStrategy extends j20 {
    public final CarouselLayoutManager layoutManager;

    public VerticalCarouselStrategy(CarouselLayoutManager layoutManager) {
        super(1);
        this.layoutManager = layoutManager;
    }

    // Shifts the rects so they stay within the bounds along the vertical axis
    @Override
    public final void a(RectF target, RectF first, RectF bounds) {
        float firstTop = first.top;
        float boundsTop = bounds.top;
        // Runs only when first straddles the top edge; for example, first from 10 to 50 with
        // bounds top 20 gives diff 10, moving both tops down to 20.
        if (firstTop < boundsTop && first.bottom > boundsTop) {
            float diff = boundsTop - firstTop;
            target.top += diff;
            first.top += diff;
        }
        float firstBottom = first.bottom;
        // This reads bounds.bottom, which is never changed here. Only top was adjusted above.
        float boundsBottom = bounds.bottom;
        if (firstBottom > boundsBottom && first.top < boundsBottom) {
            float diff = firstBottom - boundsBottom;
            // Bottoms move up by the overhang but never above their tops, so heights stay zero or
            // more.
            target.bottom = Math.max(target.bottom - diff, target.top);
            first.bottom = Math.max(first.bottom - diff, first.top);
        }
    }

    @Override
    public final float b(RecyclerView.LayoutParams params) {
        return params.topMargin + params.bottomMargin;
    }

    @Override
    public final RectF c(float height, float width, float margin, float unusedExtent) {
        // For example, height 100 and margin 8 give a full-width rect from 8 to 92.
        return new RectF(0.0f, margin, width, height - margin);
    }

    @Override
    public final int d() {
        return layoutManager.getHeight();
    }

    @Override
    public final int e() {
        return layoutManager.getHeight();
    }

    @Override
    public final int f() {
        return layoutManager.getPaddingLeft();
    }

    @Override
    public final int g() {
        // The cross-axis end is the right edge inside the padding.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public final int h() {
        return 0;
    }

    @Override
    public final int i() {
        return 0;
    }

    @Override
    public final void j(int top, View child, int bottom) {
        int startX = layoutManager.getPaddingLeft();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The width includes the horizontal margins because layoutDecoratedWithMargins takes the
        // outer box, margins included.
        int endX =
                startX
                        + layoutManager.getDecoratedMeasuredWidth(child)
                        + lp.leftMargin
                        + lp.rightMargin;
        layoutManager.layoutDecoratedWithMargins(child, startX, top, endX, bottom);
    }

    // Pulls the rect's edges in when the other rect lies fully above or below the bounds
    @Override
    public final void k(RectF target, RectF other, RectF bounds) {
        if (other.bottom <= bounds.top) {
            // When other ends above bounds, target's bottom drops to its floor minus one, e.g.
            // 40.6 becomes 39, and top is clamped so it stays at or above the bottom.
            target.bottom = (float) Math.floor(target.bottom) - 1.0f;
            target.top = Math.min(target.top, target.bottom);
        }
        if (other.top >= bounds.bottom) {
            // Mirror case: when other starts below bounds, target's top is rounded up plus one,
            // e.g. 40.2 becomes 42, and bottom is raised to match if needed.
            target.top = (float) Math.ceil(target.top) + 1.0f;
            target.bottom = Math.max(target.top, target.bottom);
        }
    }

    @Override
    public final void l(View child, Rect parentBounds, float parentStartPx, float itemStart) {
        // Shifts the child by the gap between itemStart and the parent's start; e.g. itemStart
        // 120, top 20 and parentStartPx 50 move it down 50 px, with the int cast dropping any
        // fraction.
        int offset = (int) (itemStart - (parentBounds.top + parentStartPx));
        child.offsetTopAndBottom(offset);
    }
}
