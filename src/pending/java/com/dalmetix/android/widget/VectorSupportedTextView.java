package com.dalmetix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalmetix.android.R;

/**
 * Text view that reads its left, top, right and bottom compound drawables from its own attributes.
 */
public class VectorSupportedTextView extends AppCompatTextView {

    /**
     * Without attributes, no compound drawables are read.
     */
    public VectorSupportedTextView(Context context) {
        super(context);
    }

    public VectorSupportedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readDrawableAttributes(context, attrs);
    }

    public VectorSupportedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readDrawableAttributes(context, attrs);
    }

    public final void readDrawableAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VectorSupportedTextView);
        // Styleable indices aren't in drawable order: 1 is left, 3 top, 2 right, 0 bottom. A
        // missing attribute gives null, so that side stays empty.
        Drawable left = ta.getDrawable(1);
        Drawable top = ta.getDrawable(3);
        Drawable right = ta.getDrawable(2);
        Drawable bottom = ta.getDrawable(0);
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // Recycled only after all four drawables are read.
        ta.recycle();
    }
}
