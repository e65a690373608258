/*
 * Binds UpgradeFragment's three buy buttons. Each button is looked up by id, cast to BuyButton,
 * stored in its field and given an UpgradeClickListener for onUpgradeClick. unbind clears those
 * fields and the target, and it may run only once.
 */
package com.dalmetix.android.ui.billing;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.BuyButton;

import unnamed.UpgradeClickListener;
import unnamed.ViewFinder;

public class UpgradeFragment_ViewBinding implements Unbinder {
    private UpgradeFragment target;

    @UiThread
    public UpgradeFragment_ViewBinding(UpgradeFragment target, View source) {
        this.target = target;
        View view;
        // A single lookup serves both the field and the listener, so the stored button and the
        // clicked view are the same object.
        view = ViewFinder.findView(R.id.fr_upgr_btn_1_year, source, "field 'buy1year' and method 'onUpgradeClick'");
        target.buy1year = (BuyButton) ViewFinder.castView(view, R.id.fr_upgr_btn_1_year, "field 'buy1year'", BuyButton.class);
        // Each listener gets the target and an index: 0, 1 and 2 for the 1-year, 2-year and 3-year
        // buttons.
        view.setOnClickListener(new UpgradeClickListener(target, 0));

        view = ViewFinder.findView(R.id.fr_upgr_btn_2_year, source, "field 'buy2years' and method 'onUpgradeClick'");
        target.buy2years = (BuyButton) ViewFinder.castView(view, R.id.fr_upgr_btn_2_year, "field 'buy2years'", BuyButton.class);
        view.setOnClickListener(new UpgradeClickListener(target, 1));

        view = ViewFinder.findView(R.id.fr_upgr_btn_3_year, source, "field 'buy3years' and method 'onUpgradeClick'");
        target.buy3years = (BuyButton) ViewFinder.castView(view, R.id.fr_upgr_btn_3_year, "field 'buy3years'", BuyButton.class);
        view.setOnClickListener(new UpgradeClickListener(target, 2));
    }

    @Override
    public void unbind() {
        UpgradeFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // updatePrices reads these fields, so it must not get a non-empty list after unbind.
        target.buy1year = null;
        target.buy2years = null;
        target.buy3years = null;
    }
}
