/*
 * A grid layout manager whose column count is set once, at construction. It divides a width in
 * pixels by the grid_column_min_width dimension and clamps the result between 1 and a cap.
 */
package com.dalmetix.android.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalmetix.android.R;

public class FlexibleGridLayoutManager extends GridLayoutManager {

    public FlexibleGridLayoutManager(Context context, int width) {
        super(context, 1);
        // Zero width falls back to the full display width.
        if (width == 0) {	width = context.getResources().getDisplayMetrics().widthPixels; }
        int max;
        // Landscape or tablet allows up to 5 columns, portrait phones 3. For example, 1080 px over
        // a 300 px minimum gives 3.6, truncated to 3.
        if (!context.getResources().getBoolean(R.bool.is_port) || context.getResources().getBoolean(R.bool.tablet)) {
            max = 5;
        } else {
            max = 3;
        }
        int spanCount = (int) (width / context.getResources().getDimension(R.dimen.grid_column_min_width));
        spanCount = Math.min(max, spanCount);
        // Keeps at least one column when the width is narrower than a single column.
        spanCount = Math.max(1, spanCount);
        setSpanCount(spanCount);
    }
}
