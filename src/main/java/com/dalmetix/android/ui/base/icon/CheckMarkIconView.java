/*
 * Draws the FPB_CHECK_MARK glyph. IconView's constructors render getIcon's result during initView,
 * so this subclass only overrides getIcon and passes each constructor's arguments straight
 * through.
 */
package com.dalmetix.android.ui.base.icon;

import android.content.Context;
import android.util.AttributeSet;

import com.dalmetix.android.ui.base.IconFont;

public class CheckMarkIconView extends IconView {
    public CheckMarkIconView(Context context) {
        super(context);
    }

    public CheckMarkIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckMarkIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final IconFont.Icon getIcon() {
        return IconFont.Icon.FPB_CHECK_MARK;
    }
}
