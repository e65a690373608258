/*
 * Passes ValueAnimator frames on to the right receiver, chosen by kind; target and payload are
 * cast to classes that depend on kind. Kind 0 applies the animated float to the
 * AnimatedBackgroundDrawable in payload, and to the app bar's drawable B when B has that type. It
 * then checks the app bar's collection x. Any other kind hands the frame to
 * ViewPropertyAnimatorCompat.a, with target as the listener and payload as the view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public AnimatorUpdateHandler(int kind,Object target,Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object target = this.target;
        Object passOp = this.payload;
        switch(kind) {
            case 0: {
                int m = AppBarLayout.M;
                AppBarLayout appBarLayout = (AppBarLayout) target;
                // The animator must produce Float values; any other type makes this cast throw.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                ((AnimatedBackgroundDrawable) passOp).applyAnimatedValue(floatValue);
                Drawable statusBarForegroundDrawable = appBarLayout.B;
                if (statusBarForegroundDrawable instanceof AnimatedBackgroundDrawable) {
                    ((AnimatedBackgroundDrawable) statusBarForegroundDrawable).applyAnimatedValue(floatValue);
                }
                Iterator listeners = appBarLayout.x.iterator();
                // any registered listener is unexpected here
                if (listeners.hasNext()) {
                    // So the update returns normally only when x is empty.
                    throw FormatUtils.unexpectedElement(listeners);
                }
                return;
            }
            // Every kind other than 0 takes this branch, so target must be a
            // ViewPropertyAnimatorUpdateListener and payload a View.
            default: {
                View view = (View) passOp;
                ViewPropertyAnimatorCompat.a((ViewPropertyAnimatorUpdateListener) target, view, valueAnimator);
                return;
            }
        }
    }
}
