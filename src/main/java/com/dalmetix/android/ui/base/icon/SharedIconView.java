/*
 * Draws the FPB_SHARED_FOLDERS glyph. IconView's constructors render whatever getIcon returns
 * through initView, so this class only overrides getIcon and forwards its three constructors.
 */
package com.dalmetix.android.ui.base.icon;

import android.content.Context;
import android.util.AttributeSet;

import com.dalmetix.android.ui.base.IconFont;

public class SharedIconView extends IconView {
    public SharedIconView(Context context) {
        super(context);
    }

    public SharedIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SharedIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final IconFont.Icon getIcon() {
        return IconFont.Icon.FPB_SHARED_FOLDERS;
    }
}
