/*
 * Animator listener that moves a TabIndicatorLayout's indicator between two views as the animation
 * advances.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewTransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View endView;
    public final TabIndicatorLayout owner;
    public final View startView;

    public ViewTransitionUpdateListener(TabIndicatorLayout tabIndicatorLayout, View view, View view2) {
        this.owner = tabIndicatorLayout;
        this.startView = view;
        this.endView = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Passes the interpolated fraction, so the animator's interpolator, rather than raw
        // elapsed time, sets the progress handed to updateIndicator.
        this.owner.updateIndicator(this.startView, this.endView, valueAnimator.getAnimatedFraction());
    }
}
