package com.dalmetix.android.ui.securityscore;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

/**
 * Fills the three ScoreView fields from the inflated view_score layout. Each id must be present
 * and of the cast type.
 */
public class ScoreView_ViewBinding implements Unbinder {
    @UiThread
    public ScoreView_ViewBinding(ScoreView scoreView, View view) {
        scoreView.tvLabel = (TextView) ViewFinder.findRequiredViewAsType(view, R.id.vw_sc_tv_label, "field 'tvLabel'", TextView.class);
        scoreView.tvScore = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_sc_tv_score, view, "field 'tvScore'"), R.id.vw_sc_tv_score, "field 'tvScore'", TextView.class);
        scoreView.sbScore = (SeekBar) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_sc_sb_score, view, "field 'sbScore'"), R.id.vw_sc_sb_score, "field 'sbScore'", SeekBar.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
