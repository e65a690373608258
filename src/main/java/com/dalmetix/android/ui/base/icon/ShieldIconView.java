/*
 * Shows FPB_SHIELD as a tinted 24 dp drawable. DrawableIconView's constructor calls getIcon and
 * then setIcon, so this subclass only names the icon and forwards its three constructors.
 */
package com.dalmetix.android.ui.base.icon;

import android.content.Context;
import android.util.AttributeSet;

import com.dalmetix.android.ui.base.IconFont;

public class ShieldIconView extends DrawableIconView {
    public ShieldIconView(Context context) {
        super(context);
    }

    public ShieldIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShieldIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final IconFont.Icon getIcon() {
        return IconFont.Icon.FPB_SHIELD;
    }
}
