/*
 * Passes the platform animator's end event to its AnimatedTarget. On end it calls finish on the
 * target, then hands the target's animation to the target's listener if one is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AnimatedTarget owner;

    public AnimatorEndListener(AnimatedTarget animatedTarget) {
        this.owner = animatedTarget;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        AnimatedTarget target = this.owner;
        target.finish();

        AnimationListener listener = target.listener;
        if (listener != null) {
            listener.onAnimationEnd(target.animation);
        }
    }
}
