/*
 * Toolbar that shows a navigation icon tinted with the app's primary color, and can be cleared
 * back to an empty state. showCloseIcon and showBackIcon both pass a drawable resource to
 * showNavigationIcon, which tints the icon, sets it and installs the navigation click handler.
 * reset removes the menu items, the menu listener, the title, the icon and the handler.
 */
package com.dalmetix.android.toolbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dalmetix.android.R;

import unnamed.ClickDispatcher;

public class AppToolbar extends Toolbar {

    public AppToolbar(Context context) {
        super(context);
    }

    public AppToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void showCloseIcon() {
        showNavigationIcon(R.drawable.ic_tb_close);
    }

    public final void showBackIcon() {
        showNavigationIcon(R.drawable.ic_tb_back);
    }

    /**
     * The resource id must name a drawable. Calling this again replaces both the icon and the
     * click listener.
     */
    public final void showNavigationIcon(int resId) {
        Drawable navigationIcon = ContextCompat.getDrawable(getContext(), resId);
        // If getDrawable returns null, the icon is still set to null, which clears it, and the
        // click listener is still installed.
        if (navigationIcon != null) {
            // A drawable loaded from a resource shares its constant state with other drawables
            // from the same resource. mutate() gives this one its own state, so the color filter
            // does not tint those other copies.
            navigationIcon.mutate();
            navigationIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.primary), PorterDuff.Mode.SRC_IN);
        }
        setNavigationIcon(navigationIcon);
        setNavigationOnClickListener(new ClickDispatcher(this, 2));
    }

    public void reset() {
        getMenu().clear();
        setOnMenuItemClickListener(null);
        setTitle(null);
        setNavigationIcon(null);
        setNavigationOnClickListener(null);
    }
}
