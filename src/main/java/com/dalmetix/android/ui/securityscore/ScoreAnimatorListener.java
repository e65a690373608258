/*
 * Drives a ScoreView from its score animation. Each animated value is in hundredths of a point and
 * goes straight into the seek bar's progress.
 */
package com.dalmetix.android.ui.securityscore;

import android.animation.ValueAnimator;

public final class ScoreAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScoreView scoreView;

    public ScoreAnimatorListener(ScoreView scoreView) {
        this.scoreView = scoreView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int initial = ScoreView.INITIAL;
        ScoreView scoreView = this.scoreView;
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        scoreView.sbScore.setProgress(intValue);
        // The label only shows whole points
        if (intValue % 100 == 0) {
            // Example: an animated value of 4200 shows "42", while 4250 moves only the bar.
            scoreView.tvScore.setText(String.valueOf(intValue / 100));
        }
    }
}
