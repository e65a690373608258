package unnamed;

import android.animation.ValueAnimator;

import com.dalmetix.android.ui.accessibility.SuccessView;

/**
 * An animator step applied to a view, the kind picking the view. 7: the accessibility setup's
 * success mark, driven from 0 to 400: up to 360 the circle is drawn (its sweep angle), from 360 to
 * 375 the short bar of the check grows (in dp), from 375 to 400 its long bar.
 */
public final class ViewAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object view;
    public final int kind;

    public ViewAnimationUpdateListener(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SuccessView successView = (SuccessView) view;
        float value = (Float) animation.getAnimatedValue();
        successView.sweepAngle = Math.min(value, 360f);
        successView.checkLeftLength = Math.max(0f, Math.min(value, 375f) - 360f);
        successView.checkRightLength = Math.max(0f, value - 375f);
        successView.invalidate();
    }
}
