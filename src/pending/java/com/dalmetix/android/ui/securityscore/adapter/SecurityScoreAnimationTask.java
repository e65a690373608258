package com.dalmetix.android.ui.securityscore.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import devlight.io.library.ArcProgressStackView;

/**
 * Posted to the arc view, so it runs after the current bind. It records the new score, restarts
 * the arc animation and shows the score views.
 */
public final class SecurityScoreAnimationTask implements Runnable {
    public final SecurityScoreItem$ViewHolder viewHolder;

    public final int points;

    public SecurityScoreAnimationTask(SecurityScoreItem$ViewHolder item, int points) {
        this.viewHolder = item;
        this.points = points;
    }

    @Override
    public final void run() {
        // The score state is updated first. SecurityScoreItem compares against it on the next bind
        // to decide whether to post again.
        this.viewHolder.scoreState.update(this.points);
        ArcProgressStackView arcProgressStackView = this.viewHolder.arcProgressStackView;
        if (arcProgressStackView.A) {
            ValueAnimator valueAnimator = arcProgressStackView.i;
            if (valueAnimator != null) {
                // A running animation is cancelled before the restart. Its listener is removed
                // first so the cancel is not reported to it.
                if (valueAnimator.isRunning()) {
                    Animator.AnimatorListener animatorListener = arcProgressStackView.j;
                    if (animatorListener != null) {
                        valueAnimator.removeListener(animatorListener);
                    }
                    valueAnimator.cancel();
                }
                arcProgressStackView.V = -2;
                valueAnimator.setDuration(arcProgressStackView.p);
                valueAnimator.setInterpolator(arcProgressStackView.o);
                Animator.AnimatorListener animatorListener2 = arcProgressStackView.j;
                if (animatorListener2 != null) {
                    // The listener is removed and then added, so it stays attached once however
                    // many times this task runs.
                    valueAnimator.removeListener(animatorListener2);
                    valueAnimator.addListener(arcProgressStackView.j);
                }
                valueAnimator.start();
            }
        }

        // Both views become visible whether or not the animation branch ran.
        this.viewHolder.tvSecurityScore.setVisibility(View.VISIBLE);
        this.viewHolder.arcProgressStackView.setVisibility(View.VISIBLE);
    }
}
