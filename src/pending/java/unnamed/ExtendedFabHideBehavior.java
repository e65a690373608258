package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabHideBehavior extends MotionStrategyBase {
    public final ExtendedFloatingActionButton fab;
    public boolean wasCancelled;

    public ExtendedFabHideBehavior(ExtendedFloatingActionButton extendedFloatingActionButton, AnimatorHolder holder) {
        super(extendedFloatingActionButton, holder);
        this.fab = extendedFloatingActionButton;
    }

    @Override
    public final void onAnimationCancel() {
        super.onAnimationCancel();
        this.wasCancelled = true;
    }

    @Override
    public final int getMotionSpecRes() {
        return AnimatorIds.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public final void onAnimationEnd() {
        this.animatorHolder.value = null;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.x = 0;
        if (this.wasCancelled) {
            return;
        }
        extendedFloatingActionButton.setVisibility(8);
    }

    @Override
    public final void performNow() {
        this.fab.setVisibility(8);
    }

    @Override
    public final boolean shouldCancel() {
        int i = ExtendedFloatingActionButton.x1;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        if (extendedFloatingActionButton.getVisibility() != 0) {
            return extendedFloatingActionButton.x != 2;
        } else if (extendedFloatingActionButton.x != 1) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimatorHolder holder = this.animatorHolder;
        Animator animator2 = (Animator) holder.value;
        if (animator2 != null) {
            animator2.cancel();
        }
        holder.value = animator;
        this.wasCancelled = false;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.setVisibility(0);
        extendedFloatingActionButton.x = 1;
    }
}
