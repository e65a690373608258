/*
 * Progress bar that shows password strength as a rounded coloured bar over a light grey track.
 * Each constructor sets a maximum of 100 and a red bar. setStrength maps a
 * PasswordScanner.Strength to progress, maximum and colour. Each colour change rebuilds the whole
 * layered progress drawable through createBarDrawable.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dalmetix.android.R;
import com.dalmetix.android.helper.PasswordScanner;

import java.util.Arrays;

public class PasswordStrengthBar extends ProgressBar {

    public PasswordStrengthBar(Context context) {
        super(context);
        setMax(100);
        setStrengthColor(R.color.red);
    }

    public PasswordStrengthBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setStrengthColor(R.color.red);
    }

    public PasswordStrengthBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(100);
        setStrengthColor(R.color.red);
    }

    /**
     * Layer 0 is the grey track and layer 1 is the coloured bar. ProgressBar finds them by the
     * background and progress ids set below. The ScaleDrawable is anchored left with width scale 1
     * and height scale -1, so the bar grows from the left as the level rises while its height
     * stays fixed.
     */
    public final void setStrengthColor(@ColorRes int colorId) {
        Drawable underDrawable = createBarDrawable(R.color.light_grey);
        Drawable progressDrawable = createBarDrawable(colorId);
        ScaleDrawable progress = new ScaleDrawable(progressDrawable, Gravity.LEFT, 1, -1);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { underDrawable, progress });
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        setProgressDrawable(layerDrawable);
    }

    /**
     * All eight radii, an x and a y for each of the four corners, get the same corner radius, so
     * every corner is equally rounded.
     */
    public final ShapeDrawable createBarDrawable(@ColorRes int colorId) {
        int cornerRadius = getResources().getDimensionPixelSize(R.dimen.vw_ps_corner_radius);
        float[] radii = new float[8];
        Arrays.fill(radii, cornerRadius);
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
        Paint bgPaint = drawable.getPaint();
        bgPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        return drawable;
    }

    public void setStrength(PasswordScanner.Strength strength) {
        // The +1 keeps the lowest score visible. A score of 0 with a maximum score of 4 shows 1 of
        // 5, and a score of 2 shows 3 of 5, which is 60%.
        setProgress(strength.getScore() + 1);
        setMax(strength.getMaxScore() + 1);
        setStrengthColor(strength.getColorRes());
    }
}
