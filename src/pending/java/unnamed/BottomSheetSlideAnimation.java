/*
 * Moves a draggable bottom sheet view by changing its top margin, starting from the margin it had
 * at construction and adding a fixed distance in proportion to the interpolated time. The
 * animation runs for the given duration and reports to the supplied listener.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import de.mrapp.android.bottomsheet.view.DraggableView;

public final class BottomSheetSlideAnimation extends Animation {
    public final DraggableView view;
    public final int startMargin;
    public final int distance;

    public BottomSheetSlideAnimation(DraggableView draggableView, int i, long j, SlideAnimationListener listener) {
        ArrayUtils.checkNotNull(draggableView, "The view may not be null");
        this.view = draggableView;
        // Read once here, so each frame is an offset from the starting margin and does not build
        // on the previous frame's value.
        this.startMargin = ((FrameLayout.LayoutParams) draggableView.getLayoutParams()).topMargin;
        this.distance = i;
        setDuration(j);
        setAnimationListener(listener);
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        super.applyTransformation(f, transformation);
        DraggableView draggableView = this.view;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) draggableView.getLayoutParams();
        // For startMargin 100 and distance -100, f = 0.5 gives a margin of 50 and f = 1 gives 0.
        layoutParams.topMargin = Math.round(f * this.distance + (float) this.startMargin);
        draggableView.setLayoutParams(layoutParams);
    }
}
