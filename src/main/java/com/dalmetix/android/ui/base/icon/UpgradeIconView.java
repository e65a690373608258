/*
 * Shows the FPB_UPGRADE glyph. IconView's constructors draw getIcon's result through initView, so
 * this subclass only overrides getIcon and passes its constructors through.
 */
package com.dalmetix.android.ui.base.icon;

import android.content.Context;
import android.util.AttributeSet;

import com.dalmetix.android.ui.base.IconFont;

public class UpgradeIconView extends IconView {
    public UpgradeIconView(Context context) {
        super(context);
    }

    public UpgradeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpgradeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final IconFont.Icon getIcon() {
        return IconFont.Icon.FPB_UPGRADE;
    }
}
