package com.dalmetix.android.widget.itemiconview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArrayMap;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalmetix.android.R;
import com.dalmetix.android.fragment.SecureItemBaseFragment;

import unnamed.CacheStrategy;
import unnamed.Checks;
import unnamed.ChooseIconColorListener;
import unnamed.DecodeOptions;
import unnamed.FitCenterTransformation;
import unnamed.IconHolder;
import unnamed.IconViewTarget;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.ImageRequestOptions;
import unnamed.LetterDrawable;

import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;
import unnamed.OnAppItemIconViewStateChangedListener;
import unnamed.RequestManagerRetriever;
import unnamed.ScaleStrategy;
import unnamed.SizeHolder;

/**
 * Abstract image view that always measures to a 2:1 width-to-height box, loads remote icons over a
 * rounded background, and keeps the owning fragment's color chooser in step.
 */
@StabilityInferred(parameters = 0)
public abstract class BaseIconView extends AppCompatImageView {

    // Shared scratch holder for the width/height computed in onMeasure
    public static final SizeHolder measuredSizes;
    /**
     * Only ChooseIconColorListener is supported: loadImage and the setter cast to it, so any other
     * implementation throws ClassCastException.
     */
    public OnAppItemIconViewStateChangedListener stateChangedListener;
    /**
     * Mirrored, inverted, into the fragment's chooseIconColorVisible; loadImage sets it to true.
     */
    public boolean colorViewHidden;
    public int backgroundColor;
    public final int iconPadding;

    static {
        // Both fields start null so that reading them before any measure pass hits the
        // IllegalStateException in onMeasure.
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

    /**
     * Drops the old drawable and any request still aimed at this view before starting a new one,
     * so a late result from an earlier URL cannot overwrite this one.
     */
    public final void loadImage(String imageUrl) {
        setImageDrawable(null);
        final ImageRequestManager requestManager = com.bumptech.glide.a.d(getContext().getApplicationContext());
        requestManager.clear(new IconViewTarget(this));
        setIconBackgroundColor(null);
        colorViewHidden = true;

        final var listener = stateChangedListener;
        if (listener != null) {
            final SecureItemBaseFragment baseFragment = ((ChooseIconColorListener) listener).fragment;
            baseFragment.chooseIconColorVisible = false;
            View view = baseFragment.chooseIconColorView;
            view.setVisibility(View.INVISIBLE);
        }

        setPadding(0, 0, 0, 0);

        setIconBackgroundColor(backgroundColor);

        Context context = this.getContext();
        Checks.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        com.bumptech.glide.a glide = com.bumptech.glide.a.a(context);
        RequestManagerRetriever retriever = glide.f;
        // Off the main thread the request is bound to the application context, so no screen
        // lifecycle pauses or cancels it.
        boolean isOnBackgroundThread = Looper.myLooper() != Looper.getMainLooper();
        ImageRequestManager targetRequestManager;
        if (isOnBackgroundThread) {
            targetRequestManager = retriever.getRequestManager(getContext().getApplicationContext());
        } else {
            Checks.checkNotNull(getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = RequestManagerRetriever.findActivity(getContext());
            if (activity == null) {
                targetRequestManager = retriever.getRequestManager(getContext().getApplicationContext());
            } else if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                ArrayMap fragmentsByView = retriever.tempFragmentsByView;
                // The retriever's scratch map is shared, so it is cleared before filling and again
                // after the walk to keep no views or fragments referenced.
                fragmentsByView.clear();
                RequestManagerRetriever.putFragmentsByView(fragmentActivity.getSupportFragmentManager().getFragments(), fragmentsByView);
                View contentView = fragmentActivity.findViewById(android.R.id.content);
                View current = this;

                // Walk up the view hierarchy to find the fragment hosting this view
                Fragment fragment = null;
                // Ends at the content view, at the first ancestor that is a fragment's root view,
                // or at a parent that is not a View; the first and last cases leave fragment null.
                while (true) {
                    if (current.equals(contentView)) {
                        break;
                    }
                    Fragment fragmentByView = (Fragment) fragmentsByView.get(current);
                    if (fragmentByView == null && (current.getParent() instanceof View)) {
                        current = (View) current.getParent();
                    } else {
                        fragment = fragmentByView;
                        break;
                    }
                }

                fragmentsByView.clear();

                if (fragment != null) {
                    Checks.checkNotNull(fragment.getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
                    isOnBackgroundThread = Looper.myLooper() != Looper.getMainLooper();
                    if (isOnBackgroundThread) {
                        targetRequestManager = retriever.getRequestManager(fragment.getContext().getApplicationContext());
                    } else {
                        if (fragment.getActivity() != null) {
                            retriever.frameWaiter.register(fragment.getActivity());
                        }
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        Context fragmentContext = fragment.getContext();
                        com.bumptech.glide.a fragmentGlide = com.bumptech.glide.a.a(fragmentContext.getApplicationContext());
                        // Ties the request to the fragment's lifecycle, so it is paused and
                        // cleared along with that fragment.
                        targetRequestManager = retriever.lifecycleRequestManagerFactory.getOrCreate(fragmentContext, fragmentGlide, fragment.getLifecycle(), childFragmentManager, fragment.isVisible());
                    }
                } else {
                    // No hosting fragment was found, so the request follows the activity's
                    // lifecycle.
                    targetRequestManager = retriever.getRequestManager(fragmentActivity);
                }
            } else {
                targetRequestManager = retriever.getRequestManager(getContext().getApplicationContext());
            }
        }
        Context requestContext = targetRequestManager.context;
        final com.bumptech.glide.a requestGlide = targetRequestManager.glide;
        final var requestBuilder = new ImageRequestBuilder(requestGlide, targetRequestManager, Drawable.class, requestContext);
        final var request = requestBuilder.load(imageUrl);
        ImageRequestOptions exactSizeOptions = (ImageRequestOptions) ((ImageRequestOptions) new ImageRequestOptions().diskCacheStrategy(CacheStrategy.AUTOMATIC)).override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        ImageRequestOptions rootOptions = (ImageRequestOptions) exactSizeOptions.scaleOnlyOrNoTransform(ScaleStrategy.FIT_CENTER, new FitCenterTransformation(), true);

        final var requestWithOptions = request.apply(rootOptions.set(DecodeOptions.DISABLE_ANIMATION, Boolean.TRUE));
        // Only valid on a SecureItemIconView; any other subclass throws ClassCastException here.
        requestWithOptions.listener(new IconHolder(((SecureItemIconView) this))).into(this);
    }

    /**
     * Null or 0 removes the background and resets the stored color to R.color.white; a fully
     * transparent color (0) can therefore never be set.
     */
    public final void setIconBackgroundColor(Integer color) {
        final GradientDrawable gradientDrawable;
        if (color != null && color != 0) {
            backgroundColor = color;
            gradientDrawable = new GradientDrawable();
            // 0 is GradientDrawable.RECTANGLE; the corners are rounded by the radius below.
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
        // Height is used for both sides, so the letter drawable is square; before layout
        // getHeight() is 0.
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
        // Mode 0 is UNSPECIFIED; that side counts as unbounded.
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
        // An EXACTLY side can still shrink below its given size to hold the ratio, unless both
        // sides are exact.
        if (heightMode == MeasureSpec.EXACTLY && widthMode == MeasureSpec.EXACTLY) {
            dimensions.width = maxWidth;
            dimensions.height = maxHeight;
        } else if (heightMode == MeasureSpec.EXACTLY) {
            // Example: height EXACTLY 100, width AT_MOST 150 gives height min(100, 75) = 75 and
            // width 150.
            int height = (int) Math.min((double) maxHeight, (double) maxWidth / dimensionRatio);
            dimensions.height = height;
            dimensions.width = (int) ((double) height * dimensionRatio);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            // Example: width EXACTLY 300, height AT_MOST 100 gives width min(300, 200) = 200 and
            // height 100.
            int width = (int) Math.min((double) maxWidth, (double) maxHeight * 2.0);
            dimensions.width = width;
            dimensions.height = (int) ((double) width / 2.0);
        } else {
            // Example: AT_MOST 300 by 100: 300 > 200, so 200 x 100. With both UNSPECIFIED, the
            // width is Integer.MAX_VALUE and the height is half of that.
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
        // Both sides go down as EXACTLY, so the base measurement keeps this box unchanged.
        super.onMeasure(widthSize, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    /**
     * Applies the current colorViewHidden to the fragment at once, not only on the next load.
     */
    public final void setOnAppItemIconViewStateChangedListener(OnAppItemIconViewStateChangedListener listener) {
        stateChangedListener = listener;
        final var iconStateListener = stateChangedListener;
        if (iconStateListener != null) {
            final var colorViewHidden = this.colorViewHidden;
            int visibility = View.VISIBLE;
            final SecureItemBaseFragment baseFragment = ((ChooseIconColorListener) iconStateListener).fragment;
            baseFragment.chooseIconColorVisible = !colorViewHidden;
            View chooseIconColorView = baseFragment.chooseIconColorView;
            if (colorViewHidden) {
                visibility = View.INVISIBLE;
            }
            chooseIconColorView.setVisibility(visibility);
        }
    }

}
