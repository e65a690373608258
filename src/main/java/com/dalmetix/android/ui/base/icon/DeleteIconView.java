/*
 * A view whose only override, getIcon, hands IconFont.Icon.FPB_DELETE to the DrawableIconView
 * superclass. The three short constructors all delegate to the masked one, which always passes 0
 * as the superclass's last argument.
 */
package com.dalmetix.android.ui.base.icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.ui.base.IconFont;

/**
 * Use {@code DeleteIconView} to show Delete Icon.
 */
@StabilityInferred(parameters = 0)
public final class DeleteIconView extends DrawableIconView {

    public DeleteIconView(final Context context) {
        // Mask 14 has bits 2 and 4 set, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 14);
    }

    public DeleteIconView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0, 12);
    }

    public DeleteIconView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // Mask 8 has neither bit 2 nor bit 4 set, so both arguments pass through unchanged.
        this(context, attrs, defStyleAttr, 8);
    }

    // Bits in mask select default values: 2 drops attrs, 4 drops defStyleAttr
    public DeleteIconView(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr,
            final int mask) {
        super(
                context,
                (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? 0 : defStyleAttr,
                0
        );
    }

    @Override
    public final IconFont.Icon getIcon() {
        return IconFont.Icon.FPB_DELETE;
    }
}
