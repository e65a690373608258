/*
 * Shows FPB_HISTORY through DrawableIconView with its own defaults mask. The one-argument
 * constructor passes 14, which drops both attrs and defStyleAttr. Two arguments pass 12, which
 * drops only defStyleAttr, and three pass 8, which keeps both. defStyleRes is always 0.
 */
package com.dalmetix.android.ui.base.icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.ui.base.IconFont;

@StabilityInferred(parameters = 1)
public final class HistoryIconView extends DrawableIconView {
    public HistoryIconView(Context context) {
        this(context, null, 0, 14);
    }

    public HistoryIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 12);
    }

    public HistoryIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 8);
    }

    public HistoryIconView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, 0);
    }

    @Override
    public final IconFont.Icon getIcon() {
        return IconFont.Icon.FPB_HISTORY;
    }
}
