/*
 * Frame layout whose height is measured under the same constraint as its width.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions. An exact width of 300 px therefore gives a
        // 300 x 300 px layout, and the height given by the parent is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
