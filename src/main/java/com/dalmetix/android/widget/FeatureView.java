/*
 * A row that inflates view_premium_feature into itself and fills its icon, title, description and
 * divider from the FeatureView styleable attributes. Only the constructors that receive an
 * AttributeSet inflate and bind. The single-argument one leaves the row without children.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.IconFont;


public class FeatureView extends LinearLayout {
    public FeatureView(Context context) {
        super(context);
    }

    public FeatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindAttributes(attrs);
    }

    public FeatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAttributes(attrs);
    }

    public final void bindAttributes(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_premium_feature, this, true);
        // The indexes read below are positions in R.styleable.FeatureView. recycle runs after the
        // last read and before the views are filled.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FeatureView, -1, -1);
        String title = typedArray.getString(3);
        String description = typedArray.getString(2);
        // The value is passed to IconFont.Icon.valueOf below to choose the icon.
        String iconFont = typedArray.getString(0);
        // Defaults to true, so the divider shows unless the XML sets the flag to false.
        boolean showDivider = typedArray.getBoolean(1, true);
        typedArray.recycle();

        ImageView thumbnail = (ImageView) findViewById(R.id.feature_thumbnail);
        IconFont.Icon icon = IconFont.Icon.valueOf(iconFont);
        // The icon is drawn in dark_grey at the dp_48 size.
        thumbnail.setImageDrawable(icon.create(getContext(), R.color.dark_grey, R.dimen.dp_48));

        TextView titleView = (TextView) findViewById(R.id.feature_title);
        titleView.setText(title);

        TextView descriptionView = (TextView) findViewById(R.id.feature_descriprion);
        descriptionView.setText(description);

        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        findViewById(R.id.feature_divider).setVisibility(showDivider ? VISIBLE : GONE);
    }
}
