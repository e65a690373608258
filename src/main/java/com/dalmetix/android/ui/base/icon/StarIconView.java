/*
 * Shows the FPB_STAR glyph. IconView's constructors call initView, which draws getIcon's result,
 * so this class only overrides getIcon and forwards its constructors.
 */
package com.dalmetix.android.ui.base.icon;

import android.content.Context;
import android.util.AttributeSet;

import com.dalmetix.android.ui.base.IconFont;

public class StarIconView extends IconView {
    public StarIconView(Context context) {
        super(context);
    }

    public StarIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final IconFont.Icon getIcon() {
        return IconFont.Icon.FPB_STAR;
    }
}
