package com.dalmetix.android.widget.sliding_tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ColorProvider;

/** The tabs of a SlidingTabLayout, with the selected tab's indicator (blended while scrolling) and the dividers between tabs. */
final class SlidingTabStrip extends LinearLayout {
    private static final int INDICATOR_THICKNESS_DIPS = 3;
    private static final int DIVIDER_THICKNESS_DIPS = 1;
    private static final float DIVIDER_HEIGHT = 0.5f;

    private final int indicatorThickness;
    private final Paint indicatorPaint = new Paint();
    private final Paint dividerPaint = new Paint();
    private ColorProvider colorizer;
    private int selectedPosition;
    private float selectionOffset;

    SlidingTabStrip(Context context) {
        super(context);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * density);
        dividerPaint.setStrokeWidth((int) (DIVIDER_THICKNESS_DIPS * density));
    }

    void setColorizer(ColorProvider colorizer) {
        this.colorizer = colorizer;
        invalidate();
    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int childCount = getChildCount();
        if (childCount == 0 || colorizer == null) {
            return;
        }
        View selectedTitle = getChildAt(selectedPosition);
        if (selectedTitle != null) {
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = colorizer.getAccentColor(selectedPosition);
            if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                int nextColor = colorizer.getAccentColor(selectedPosition + 1);
                if (color != nextColor) {
                    color = blendColors(nextColor, color, selectionOffset);
                }
                View nextTitle = getChildAt(selectedPosition + 1);
                left = (int) (selectionOffset * nextTitle.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() + (1f - selectionOffset) * right);
            }
            indicatorPaint.setColor(color);
            canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
        }
        int dividerHeightPx = (int) (Math.min(Math.max(0f, DIVIDER_HEIGHT), 1f) * height);
        int separatorTop = (height - dividerHeightPx) / 2;
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(colorizer.getDefaultColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx, dividerPaint);
        }
    }

    private static int blendColors(int color1, int color2, float ratio) {
        float inverse = 1f - ratio;
        float r = Color.red(color1) * ratio + Color.red(color2) * inverse;
        float g = Color.green(color1) * ratio + Color.green(color2) * inverse;
        float b = Color.blue(color1) * ratio + Color.blue(color2) * inverse;
        return Color.rgb((int) r, (int) g, (int) b);
    }
}
