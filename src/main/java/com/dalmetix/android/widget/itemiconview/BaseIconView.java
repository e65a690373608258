/*
 * Displays an item icon as an image view kept to a 2:1 box, in one of four forms: a remote image
 * loaded by Glide, a drawable resource or white font icon inset by iconPadding, or a white
 * first-letter drawable. Each form first sets the background through setIconBackgroundColor, which
 * either paints a rounded rectangle in the given color or clears it, and then sets padding and the
 * image. The state listener must be a ChooseIconColorListener and links the view to a fragment's
 * color chooser. loadImage hides that chooser, and setting the listener copies colorViewHidden
 * onto it.
 */
package com.dalmetix.android.widget.itemiconview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dalmetix.android.R;
import com.dalmetix.android.fragment.SecureItemBaseFragment;

import unnamed.ChooseIconColorListener;
import unnamed.IconHolder;
import unnamed.IconViewTarget;
import unnamed.LetterDrawable;

import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;
import unnamed.OnAppItemIconViewStateChangedListener;
import unnamed.SizeHolder;

@StabilityInferred(parameters = 0)
public abstract class BaseIconView extends AppCompatImageView {

    // Shared scratch holder for the width/height computed in onMeasure
    public static final SizeHolder measuredSizes;
    public OnAppItemIconViewStateChangedListener stateChangedListener;
    /**
     * In the code here only loadImage sets this, to true. The listener setter reads it to decide
     * the chooser's visibility.
     */
    public boolean colorViewHidden;
    /**
     * Holds the last non-zero color applied, or the default color resource after a reset.
     */
    public int backgroundColor;
    /**
     * Inset used by the resource and font icon forms. The image and letter forms use zero padding.
     */
    public final int iconPadding;

    static {
        // Both fields start null. Every instance writes this one holder during onMeasure, so its
        // values only hold for the measure pass that wrote them.
        SizeHolder sizes = new SizeHolder();
        sizes.width = null;
        sizes.height = null;
        measuredSizes = sizes;
    }

    public BaseIconView(Context context) {
        this(context, null);
    }

    public BaseIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundColor = ContextCompat.getColor(getContext(), R.color.white);
        iconPadding = getResources().getDimensionPixelSize(R.dimen.secure_item_icon_padding);
    }

    public final void loadImage(String imageUrl) {
        setImageDrawable(null);
        // Cancels any Glide request still bound to this view so that an older image cannot land
        // after the new one.
        Glide.with(getContext().getApplicationContext()).clear(new IconViewTarget(this));
        setIconBackgroundColor(null);
        colorViewHidden = true;

        final var listener = stateChangedListener;
        if (listener != null) {
            // The listener must be a ChooseIconColorListener; any other implementation throws
            // ClassCastException here.
            final SecureItemBaseFragment baseFragment = ((ChooseIconColorListener) listener).fragment;
            baseFragment.chooseIconColorVisible = false;
            View view = baseFragment.chooseIconColorView;
            view.setVisibility(View.INVISIBLE);
        }

        setPadding(0, 0, 0, 0);

        setIconBackgroundColor(backgroundColor);

        // Glide.with(View) ties the request to the fragment or activity hosting this view (the
        // application off the main thread), so that screen's lifecycle pauses and clears it.
        final RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).fitCenter().set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
        final RequestBuilder<Drawable> requestWithOptions = Glide.with(this).load(imageUrl).apply(options);
        // IconHolder takes a SecureItemIconView, so this cast only succeeds when the instance is
        // that subclass.
        requestWithOptions.listener(new IconHolder(((SecureItemIconView) this))).into(this);
    }

    public final void setIconBackgroundColor(Integer color) {
        final GradientDrawable gradientDrawable;
        // Both null and 0 clear the background and restore the default color, so 0 can't be used
        // as a real color.
        if (color != null && color != 0) {
            backgroundColor = color;
            gradientDrawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE, rounded by the corner radius on the next
            // line.
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.padding_quarter));
            gradientDrawable.setColor(color);
        } else {
            gradientDrawable = null;
            backgroundColor = ContextCompat.getColor(getContext(), R.color.white);
        }
        setBackground(gradientDrawable);
    }

    /** A drawable icon on the item's color, inset by the icon padding. */
    public final void setIconResource(int iconRes, Integer color) {
        setIconBackgroundColor(color);
        setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        setImageResource(iconRes);
    }

    /** A white font icon on the item's color, inset by the icon padding. */
    public final void setFontIcon(IIcon icon, Integer color) {
        IconicsDrawable drawable = new IconicsDrawable(getContext(), icon);
        IconicsDrawableExtensionsKt.setColor(drawable, IconicsColor.Companion.colorInt(ContextCompat.getColor(getContext(), R.color.white)));
        setIconBackgroundColor(color);
        setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        setImageDrawable(drawable);
    }

    /** The first letter of the tile's name on the item's color. */
    public final void setTileName(String tileName, Integer color) {
        setIconBackgroundColor(color);
        setPadding(0, 0, 0, 0);
        setLetterIcon(LetterDrawable.SHAPE_RECT, tileName);
    }

    public final void setLetterIcon(int shape, String itemName) {
        final var builder = LetterDrawable.builder();
        builder.shape = shape;
        builder.bold = true;
        // Builds a square drawable sized by the current height. getHeight is 0 until the view has
        // been laid out.
        builder.width = getHeight();
        builder.height = getHeight();
        setImageDrawable(builder.build(ContextCompat.getColor(getContext(), R.color.white), itemName));
    }

    @Override
    public final void onMeasure(int defaultWidthMeasureSpec, int defaultHeightMeasureSpec) {
        int widthSize;
        SizeHolder dimensions = measuredSizes;
        int widthMode = MeasureSpec.getMode(defaultWidthMeasureSpec);

        int maxWidth;
        int maxHeight;
        double dimensionRatio;
        // Mode 0 is UNSPECIFIED, which sets no limit, so the side is treated as Integer.MAX_VALUE.
        if (widthMode == 0) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = MeasureSpec.getSize(defaultWidthMeasureSpec);
        }

        int heightMode = MeasureSpec.getMode(defaultHeightMeasureSpec);

        if (heightMode == 0) {
            maxHeight = Integer.MAX_VALUE;
        } else {
            maxHeight = MeasureSpec.getSize(defaultHeightMeasureSpec);
        }

        // Keep a 2:1 width to height ratio unless both sides are fixed
        dimensionRatio = 2.0;
        if (heightMode == MeasureSpec.EXACTLY && widthMode == MeasureSpec.EXACTLY) {
            dimensions.width = maxWidth;
            dimensions.height = maxHeight;
        } else if (heightMode == MeasureSpec.EXACTLY) {
            // Example: height EXACTLY 100 and width AT_MOST 300 give min(100, 150) = 100, so the
            // width is 200.
            int height = (int) Math.min((double) maxHeight, (double) maxWidth / dimensionRatio);
            dimensions.height = height;
            dimensions.width = (int) ((double) height * dimensionRatio);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            // Example: width EXACTLY 300 and height AT_MOST 100 give min(300, 200) = 200, so the
            // height is 100 and the exact width is not kept.
            int width = (int) Math.min((double) maxWidth, (double) maxHeight * 2.0);
            dimensions.width = width;
            dimensions.height = (int) ((double) width / 2.0);
        } else {
            // Doubles keep 2 × MAX_VALUE from overflowing. Example: limits 500 by 100 give a
            // scaled width of 200, which is below 500, so the result is 200 by 100.
            double scaledWidth = (double) maxHeight * dimensionRatio;
            if (maxWidth > scaledWidth) {
                dimensions.height = maxHeight;
                dimensions.width = (int) scaledWidth;
            } else {
                dimensions.width = maxWidth;
                dimensions.height = (int) ((double) maxWidth / 2.0);
            }
        }

        Integer measuredWidth = (Integer) dimensions.width;
        if (measuredWidth == null) {
            throw new IllegalStateException("You need to run measure() before trying to get measured dimensions");
        }
        widthSize = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);

        Integer measuredHeight = (Integer) dimensions.height;
        if (measuredHeight == null) {
            throw new IllegalStateException("You need to run measure() before trying to get measured dimensions");
        }
        // Both sizes go to super as EXACTLY, so the image view keeps the box chosen above.
        super.onMeasure(widthSize, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    public final void setOnAppItemIconViewStateChangedListener(OnAppItemIconViewStateChangedListener listener) {
        stateChangedListener = listener;
        final var iconStateListener = stateChangedListener;
        if (iconStateListener != null) {
            final var colorViewHidden = this.colorViewHidden;
            int visibility = View.VISIBLE;
            final SecureItemBaseFragment baseFragment = ((ChooseIconColorListener) iconStateListener).fragment;
            // The chooser is visible exactly when colorViewHidden is false. INVISIBLE keeps its
            // layout space.
            baseFragment.chooseIconColorVisible = !colorViewHidden;
            View chooseIconColorView = baseFragment.chooseIconColorView;
            if (colorViewHidden) {
                visibility = View.INVISIBLE;
            }
            chooseIconColorView.setVisibility(visibility);
        }
    }

}
