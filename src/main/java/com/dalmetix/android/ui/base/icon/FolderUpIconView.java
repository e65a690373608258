/*
 * Draws the FPB_FOLDER_UP glyph. IconView's initView, which runs from each constructor, renders
 * getIcon's value, so this class just overrides getIcon and forwards all constructor arguments.
 */
package com.dalmetix.android.ui.base.icon;

import android.content.Context;
import android.util.AttributeSet;

import com.dalmetix.android.ui.base.IconFont;

public class FolderUpIconView extends IconView {
    public FolderUpIconView(Context context) {
        super(context);
    }

    public FolderUpIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderUpIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final IconFont.Icon getIcon() {
        return IconFont.Icon.FPB_FOLDER_UP;
    }
}
