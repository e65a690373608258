/*
 * Base class for icons drawn as an Iconics drawable inside an inflated ImageView. Every
 * constructor chain ends in the four-argument constructor. It inflates the layout, wraps the image
 * in a binding and passes the subclass's getIcon to setIcon, which tints the drawable from the
 * accent color list at 24 dp.
 */
package com.dalmetix.android.ui.base.icon;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.IconFont;

import unnamed.LabeledFieldBinding;
import unnamed.StringUtils;

@StabilityInferred(parameters = 0)
public abstract class DrawableIconView extends FrameLayout {

    public final LabeledFieldBinding binding;

    public DrawableIconView(Context context) {
        this(context, null, 0, 14, 0);
    }

    public DrawableIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 12, 0);
    }

    public DrawableIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 8, 0);
    }

    /**
     * Bit 2 of defaultsMask replaces attrs with null and bit 4 replaces defStyleAttr with 0;
     * marker is ignored. One argument passes 14 (both bits), two pass 12 (bit 4 only) and three
     * pass 8 (neither).
     */
    public DrawableIconView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, int marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, 0);
    }

    public DrawableIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        View inflated = LayoutInflater.from(context).inflate(R.layout.view_action_icon_drawable, this, false);
        addView(inflated);
        if (inflated == null) {
            throw new NullPointerException("rootView");
        }
        ImageView imageView = (ImageView) inflated;
        binding = new LabeledFieldBinding(imageView, imageView, 5);
        // getIcon runs before any subclass constructor body, so overrides must not rely on
        // subclass fields; the existing overrides each return a constant.
        setIcon(getIcon());
    }

    public abstract IconFont.Icon getIcon();

    public final void setIcon(IconFont.Icon icon) {
        Context context = getContext();

        IconicsDrawable iconicsDrawable = new IconicsDrawable(context);
        // Invalidation is off while the icon and color are set, then turned back on with one
        // explicit invalidateSelf, so the drawable redraws once with its final state.
        iconicsDrawable.setInvalidationEnabled(false);
        iconicsDrawable.setIcon(icon);
        // The drawable's resources and theme are the context's.
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // API 23 and later resolve the color list against the theme; older levels use the overload
        // without a theme.
        iconicsDrawable.setColorList(Build.VERSION.SDK_INT >= 23 ? resources.getColorStateList(R.color.accent, theme)
                : resources.getColorStateList(R.color.accent));
        IconicsConvertersKt.setSizeDp(iconicsDrawable, 24);
        iconicsDrawable.setInvalidationEnabled(true);
        iconicsDrawable.invalidateSelf();
        ((ImageView) binding.content).setImageDrawable(iconicsDrawable);
    }
}
