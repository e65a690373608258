/*
 * Runs the score animation for a bound security score holder. It updates the holder's score state
 * with the given points, restarts the arc animation, and then shows the score text and the arc.
 * SecurityScoreItem posts it to the arc view, so it runs later on the UI thread.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.view.View;

import devlight.io.library.ArcProgressStackView;

public final class SecurityScoreAnimationTask implements Runnable {
    public final SecurityScoreItem$ViewHolder viewHolder;

    public final int points;

    public SecurityScoreAnimationTask(SecurityScoreItem$ViewHolder item, int points) {
        this.viewHolder = item;
        this.points = points;
    }

    @Override
    public final void run() {
        this.viewHolder.scoreState.update(this.points);
        ArcProgressStackView arcProgressStackView = this.viewHolder.arcProgressStackView;
        // Restarts the arc animation (a running one is cancelled first).
        arcProgressStackView.animateProgress();

        this.viewHolder.tvSecurityScore.setVisibility(View.VISIBLE);
        this.viewHolder.arcProgressStackView.setVisibility(View.VISIBLE);
    }
}
