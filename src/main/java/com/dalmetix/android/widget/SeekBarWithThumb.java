/*
 * Seek bar that records the last thumb drawable set, so callers can read it back from
 * thumbDrawable.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBarWithThumb extends AppCompatSeekBar {

    public Drawable thumbDrawable;

    public SeekBarWithThumb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        // The field has no initializer, so a thumb set while the superclass constructor runs is
        // not overwritten afterwards.
        thumbDrawable = thumb;
    }
}
