/*
 * Wires the premium dialog's yes and no buttons to TurnOnPremiumClickListener instances. Each
 * listener gets the target and an index: 0 for the yes button and 1 for the no button.
 */
package com.dalmetix.android.ui.billing;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.TurnOnPremiumClickListener;
import unnamed.ViewFinder;

public class TurnOnPremiumDialogFragment_ViewBinding implements Unbinder {
    private TurnOnPremiumDialogFragment target;

    @UiThread
    public TurnOnPremiumDialogFragment_ViewBinding(TurnOnPremiumDialogFragment target, View view) {
        this.target = target;
        ViewFinder.findView(R.id.dg_top_yes, view, "method 'onYesClick'").setOnClickListener(new TurnOnPremiumClickListener(target, 0));
        ViewFinder.findView(R.id.dg_top_no, view, "method 'onNoClick'").setOnClickListener(new TurnOnPremiumClickListener(target, 1));
    }

    /** Only click listeners are bound here; they go with the views, so only the target is let go. */
    @Override
    public void unbind() {
        // A second unbind call throws, because the first one already cleared the target.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
