/*
 * Assigns the BuyButton fields from views found by id under the given root. This is the class
 * ButterKnife.bind uses for BuyButton. tvPrice, tvPeriod and tvFullPrice use ViewFinder's required
 * lookups. tvBestValue and llFrame start from plain findViewById, which returns null for an absent
 * id, matching their @Nullable fields.
 */
package com.dalmetix.android.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class BuyButton_ViewBinding implements Unbinder {
    @UiThread
    public BuyButton_ViewBinding(BuyButton buybutton, View view) {
        // The description string names the target field for ViewFinder.
        buybutton.tvPrice = ViewFinder.findRequiredViewAsType(view, R.id.btn_buy_text_price, "field 'tvPrice'", TextView.class);

        buybutton.tvPeriod = ViewFinder.castView(ViewFinder.findRequiredView(R.id.btn_buy_text_period, view, "field 'tvPeriod'"), R.id.btn_buy_text_period, "field 'tvPeriod'", TextView.class);

        buybutton.tvFullPrice = ViewFinder.castView(ViewFinder.findRequiredView(R.id.btn_buy_text_full_price, view, "field 'tvFullPrice'"), R.id.btn_buy_text_full_price, "field 'tvFullPrice'", TextView.class);

        // No required lookup here, so a layout without this id still binds.
        buybutton.tvBestValue = ViewFinder.castView(view.findViewById(R.id.btn_buy_best_value), R.id.btn_buy_best_value, "field 'tvBestValue'", TextView.class);

        buybutton.llFrame = ViewFinder.castView(view.findViewById(R.id.btn_buy_ll_frame), R.id.btn_buy_ll_frame, "field 'llFrame'", LinearLayout.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
