package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabShowStrategy extends FabMotionStrategy {
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabShowStrategy(ExtendedFloatingActionButton fab, AnimatorTracker listener) {
        super(fab, listener);
        this.fab = fab;
    }

    @Override
    public final int getShowMotionSpecResource() {
        return MotionSpecResources.mtrl_extended_fab_show_motion_spec;
    }

    @Override
    public final void resetState() {
        this.currentAnimation.value = null;
        this.fab.x = 0;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimatorTracker tracker = this.currentAnimation;
        Animator animator2 = (Animator) tracker.value;
        if (animator2 != null) {
            animator2.cancel();
        }
        tracker.value = animator;
        this.fab.setVisibility(0);
        this.fab.x = 2;
    }

    @Override
    public final void applyShownState() {
        this.fab.setVisibility(0);
        this.fab.setAlpha(1.0F);
        this.fab.setScaleY(1.0F);
        this.fab.setScaleX(1.0F);
    }

    @Override
    public final boolean isShowing() {
        int i = ExtendedFloatingActionButton.x1;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        if (extendedFloatingActionButton.getVisibility() != 0) {
            return extendedFloatingActionButton.x == 2;
        }
        return extendedFloatingActionButton.x != 1;
    }
}
