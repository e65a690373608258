/*
 * Five strength bands in rising order. Each has an inclusive upper score bound and a colour
 * resource, and from maps a score to the first band whose bound it does not exceed.
 */
package com.dalmetix.android.ui.securityscore;

import com.dalmetix.android.R;

import java.util.Arrays;

public enum SecurityScore {
    VERY_WEAK(35, R.color.red),
    WEAK(50, R.color.orange),
    GOOD(70, R.color.yellow),
    STRONG(85, R.color.light_green),
    VERY_STRONG(100, R.color.dark_green);
    
    private final int colorRes;
    private final int maxScore;

    private SecurityScore(int i, int i2) {
        maxScore = i;
        colorRes = i2;
    }

    public static SecurityScore from(int i) {
        // Example: 60 passes 35 and 50 and lands on GOOD. Any score of 35 or less is VERY_WEAK,
        // and a score above 100 matches no band and also falls back to VERY_WEAK.
        for (SecurityScore securityScore : Arrays.asList(new SecurityScore[]{VERY_WEAK, WEAK, GOOD, STRONG, VERY_STRONG})) {
            if (i <= securityScore.getMaxScore()) {
                return securityScore;
            }
        }
        return VERY_WEAK;
    }

    public int getColorRes() {
        return this.colorRes;
    }

    public int getMaxScore() {
        return this.maxScore;
    }
}
