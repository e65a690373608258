/*
 * AppToolbar variant whose reset clears only the menu, the menu listener and the title. The
 * navigation icon and its click handler stay in place.
 */
package com.dalmetix.android.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class DrawerToolbar extends AppToolbar {

    public DrawerToolbar(Context context) {
        super(context);
    }

    public DrawerToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Deliberately does not call super.reset(), because the parent would also remove the
     * navigation icon and listener.
     */
    @Override
    public final void reset() {
        getMenu().clear();
        setOnMenuItemClickListener(null);
        setTitle(null);
    }
}
