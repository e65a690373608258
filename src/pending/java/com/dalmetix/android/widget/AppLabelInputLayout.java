package com.dalmetix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmetix.android.R;


/**
 * Vertical layout that puts an optional text label above its other children.
 */
public class AppLabelInputLayout extends LinearLayout {
    public AppLabelInputLayout(final Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public AppLabelInputLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AppLabelInputLayout);
        // The label comes from index 0 of the styled attributes, and the TypedArray is recycled
        // right after.
        setText(a.getText(0));
        a.recycle();
    }

    public AppLabelInputLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AppLabelInputLayout);
        setText(a.getText(0));
        a.recycle();
    }

    /**
     * Null or empty text removes the label; otherwise the label view is found by its id, created
     * once if absent, and reused.
     */
    public void setText(final CharSequence text) {
        TextView labelView = findViewById(R.id.vw_lll_label);
        if (TextUtils.isEmpty(text)) {
            removeView(labelView);
        } else {
            if (labelView == null) {
                labelView = new TextView(getContext());
                labelView.setId(R.id.vw_lll_label);
                labelView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                labelView.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_half), 0, 0, 0);
                labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorLabelInput));
                // Pixel units, since getDimension already returns pixels; sp would scale the size
                // a second time.
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fr_si_input_label_text_size));
                // Index 0 keeps the label above any children declared in XML.
                addView(labelView, 0);
            }
            labelView.setText(text);
        }
    }
}
