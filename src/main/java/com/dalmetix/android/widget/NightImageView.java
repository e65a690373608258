/*
 * Image view that inverts the colours of each non-null drawable passed to setImageDrawable
 * whenever the context is using night-mode resources. The one- and two-argument constructors route
 * through the four-argument one, which drops the attribute set when bit 2 of its third argument is
 * set and then calls the three-argument constructor with a default style of 0.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.ui.settings.general.NightMode;

@StabilityInferred(parameters = 1)
public final class NightImageView extends AppCompatImageView {

    public NightImageView(Context context) {
        // Passes 6, which has bit 2 set, so the attribute set is dropped; it is already null here.
        this(context, null, 6, 0);
    }

    public NightImageView(Context context, AttributeSet attributeSet) {
        // Passes 4, which has bit 2 clear, so the given attribute set is kept.
        this(context, attributeSet, 4, 0);
    }

    public NightImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public NightImageView(Context context, AttributeSet attributeSet, int i, int i2) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Each colour channel becomes 255 minus its old value, so a red of 200 becomes 55. The
        // filter is set on the drawable object itself, so that object stays inverted wherever else
        // it is drawn.
        if (NightMode.isUsingNightModeResources(getContext()) && drawable != null) {
            // Invert the RGB channels, keep alpha
            drawable.setColorFilter(new ColorMatrixColorFilter(new float[]{
                    -1,  0,  0, 0, 255,
                    0, -1,  0, 0, 255,
                    0,  0, -1, 0, 255,
                    0,  0,  0, 1, 0}));
        }
        super.setImageDrawable(drawable);
    }
}
