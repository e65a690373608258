package com.dalmetix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;


/**
 * Price button built from view_button_buy and configured from its XML attributes.
 */
public class BuyButton extends FrameLayout {

    @BindView(R.id.btn_buy_text_price) TextView tvPrice;
    @BindView(R.id.btn_buy_text_period) TextView tvPeriod;
    @BindView(R.id.btn_buy_text_full_price) TextView tvFullPrice;
    @Nullable @BindView(R.id.btn_buy_best_value) TextView tvBestValue;
    @Nullable @BindView(R.id.btn_buy_ll_frame) LinearLayout llFrame;

    public BuyButton(Context context) {
        super(context);
    }

    public BuyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public BuyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }

    /**
     * Inflation and binding must come first, because the bound TextViews are written below.
     */
    public final void initFromAttributes(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_button_buy, this, true);
        ButterKnife.bind(this, this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BuyButton, -1, -1);
        String priceText = typedArray.getString(2) + " ";
        String yearlyPriceText = typedArray.getString(3);
        String fullPriceText = typedArray.getString(1);
        boolean bestValue = typedArray.getBoolean(0, false);
        // Every value is copied out before recycle(), since the TypedArray must not be read after
        // it.
        typedArray.recycle();

        tvPeriod.setText(priceText);
        tvPrice.setText(yearlyPriceText);

        // The best-value badge and background apply only if the layout has these views and the
        // attribute is true. The attribute defaults to false.
        if (tvBestValue != null && bestValue) {
            tvBestValue.setVisibility(VISIBLE);
            if (llFrame != null) llFrame.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_buy_background_land));
        }

        setFullPrice(fullPriceText);
    }

    /**
     * null hides the full price. Any string, even an empty one, shows it.
     */
    public void setFullPrice(@Nullable String fullPrice) {
        if (fullPrice == null) {
            tvFullPrice.setVisibility(GONE);
        } else {
            tvFullPrice.setText(fullPrice);
            tvFullPrice.setVisibility(VISIBLE);
        }
    }

    public void setYearlyPrice(String price) {
        tvPrice.setText(price);
    }
}
