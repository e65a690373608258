package com.dalmetix.android.ui.billing;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.TurnOnPremiumClickListener;
import unnamed.ViewFinder;

public class TurnOnPremiumDialogFragment_ViewBinding implements Unbinder {
    @UiThread
    public TurnOnPremiumDialogFragment_ViewBinding(TurnOnPremiumDialogFragment target, View view) {
        // Index 0 goes with dg_top_yes (onYesClick) and 1 with dg_top_no (onNoClick). Keep these
        // pairings in step.
        ViewFinder.findView(R.id.dg_top_yes, view, "method 'onYesClick'").setOnClickListener(new TurnOnPremiumClickListener(target, 0));
        ViewFinder.findView(R.id.dg_top_no, view, "method 'onNoClick'").setOnClickListener(new TurnOnPremiumClickListener(target, 1));
    }
}
