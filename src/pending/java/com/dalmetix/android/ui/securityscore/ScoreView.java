package com.dalmetix.android.ui.securityscore;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;

import unnamed.TouchConsumer;

/**
 * Shows a label, a whole-point score text and a seek bar that animates to the score. Without an
 * AttributeSet, the score stays 0/0 until setScore is called.
 */
public class ScoreView extends FrameLayout {

    public static final int INITIAL = 0;

    @BindView(R.id.vw_sc_tv_label)
    TextView tvLabel;

    @BindView(R.id.vw_sc_tv_score)
    TextView tvScore;

    @BindView(R.id.vw_sc_sb_score)
    SeekBar sbScore;

    public int score;

    public int maxScore;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScoreView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_score, this));
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ScoreView);
            tvLabel.setText(obtainStyledAttributes.getString(0));
            // Styleable index 4 is the score and index 2 is the maximum, defaulting to 0 and 100.
            // This call runs before the color attributes are read.
            setScore(obtainStyledAttributes.getInt(4, 0), obtainStyledAttributes.getInt(2, 100));
            int color = obtainStyledAttributes.getColor(1, -1);
            // -1 marks an unset color, so an explicit opaque white (0xFFFFFFFF) is also ignored.
            if (color != -1) {
                tvLabel.setTextColor(color);
                tvScore.setTextColor(color);
            }
            int color2 = obtainStyledAttributes.getColor(3, -1);
            if (color2 != -1) {
                ((LayerDrawable) sbScore.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress).setColorFilter(color2, PorterDuff.Mode.SRC_IN);
                sbScore.getThumb().setColorFilter(color2, PorterDuff.Mode.SRC_IN);
            }
            obtainStyledAttributes.recycle();
            sbScore.setOnTouchListener(new TouchConsumer(0));
        }
    }

    public void setScore(int i, int i2) {
        // Both fields start at 0, so setScore(0, 0) on a fresh view does nothing.
        if (score == i && maxScore == i2) {
            return;
        }
        score = i;
        maxScore = i2;
        // The seek bar runs at 100 steps per point so the animation is smooth
        int i3 = i2 * 100;
        // The start value rescales the current progress to the new maximum, keeping the bar's
        // fraction. Example: progress 3000 of 5000 with i2 = 100 gives i3 = 10000 and a start of
        // 6000. A max of 0 starts at 0.
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{sbScore.getMax() == 0 ? 0 : (sbScore.getProgress() * i3) / sbScore.getMax(), score * 100});
        // This must come after the start value is computed, because that computation reads the old
        // maximum.
        sbScore.setMax(i3);
        ofInt.setDuration(600);
        ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
        ofInt.addUpdateListener(new ScoreAnimatorListener(this));
        ofInt.start();
    }
}
