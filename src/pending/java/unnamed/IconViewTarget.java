package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dalmetix.android.widget.itemiconview.BaseIconView;

import java.util.ArrayList;

/**
 * Glide target that only tracks size and the request tag; load and drawable callbacks do nothing.
 */
public final class IconViewTarget implements GlideTarget {
    /**
     * The request lives under its own tag key, leaving the view's other tags untouched.
     */
    public static final int viewTagKey = ViewIds2.glide_custom_view_target_tag;
    public final SizeDeterminer sizeDeterminer;
    public final BaseIconView view;

    public IconViewTarget(final BaseIconView view) {
        this.view = view;
        sizeDeterminer = new SizeDeterminer(view);
    }

    @Override
    public final void a(final com.bumptech.glide.request.a cb) {
        // Drops a callback still waiting for a size.
        sizeDeterminer.b.remove(cb);
    }

    @Override
    public final void b(final Request request) {
        view.setTag(viewTagKey, request);
    }

    @Override
    public final void c(final Object o) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e(final com.bumptech.glide.request.a cb) {
        final SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        final View targetView = sizeDeterminer.a;
        final int paddingLeft = targetView.getPaddingLeft();
        final int horizontalPadding = targetView.getPaddingRight() + paddingLeft;
        final ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        // Missing layout params count as 0.
        final int paramsWidth = layoutParams != null ? layoutParams.width : 0;
        final int width = sizeDeterminer.a(targetView.getWidth(), paramsWidth, horizontalPadding);
        final View sizedView = sizeDeterminer.a;
        final int paddingTop = sizedView.getPaddingTop();
        final int verticalPadding = sizedView.getPaddingBottom() + paddingTop;
        final ViewGroup.LayoutParams layoutParams1 = sizedView.getLayoutParams();
        final int paramsHeight = layoutParams1 != null ? layoutParams1.height : 0;
        final int height = sizeDeterminer.a(sizedView.getHeight(), paramsHeight, verticalPadding);
        // Sizes of zero or less mean "not laid out yet", except Integer.MIN_VALUE, which Glide
        // uses as SIZE_ORIGINAL.
        if (width <= 0 && width != Integer.MIN_VALUE || height <= 0 && height != Integer.MIN_VALUE) {
            // No usable size yet: wait for the next pre-draw pass
            final ArrayList callbacks = sizeDeterminer.b;
            // Each callback is queued at most once.
            if (!callbacks.contains(cb)) {
                callbacks.add(cb);
            }
            // Only one pre-draw listener per determiner is registered.
            if (sizeDeterminer.c == null) {
                final ViewTreeObserver vto = sizedView.getViewTreeObserver();
                sizeDeterminer.c = new SizeReadyPreDrawListener(sizeDeterminer);
                vto.addOnPreDrawListener(sizeDeterminer.c);
            }
        } else {
            // A known size is reported at once, with no listener.
            cb.m(width, height);
        }
    }

    @Override
    public final void f(final Drawable errorDrawable) {
    }

    @Override
    public final void g(final Drawable placeholder) {
    }

    @Override
    public final Request h() {
        final Object tag = view.getTag(viewTagKey);
        if (tag != null) {
            if (tag instanceof Request) {
                return (Request) tag;
            }
            // A non-Request object stored under this key is rejected.
            throw new IllegalArgumentException("You must not pass non-R.id ids to setTag(id)");
        } else {
            return null;
        }
    }

    @Override
    public final void i(final Drawable errorDrawable) {
        final SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        final ViewTreeObserver vto = sizeDeterminer.a.getViewTreeObserver();
        // A dead observer cannot have listeners removed, so removal is attempted only while it is
        // alive.
        if (vto.isAlive()) {
            vto.removeOnPreDrawListener(sizeDeterminer.c);
        }
        sizeDeterminer.c = null;
        // Pending size callbacks are discarded, so none fire after this.
        sizeDeterminer.b.clear();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final String toString() {
        return "Target for: " + view;
    }
}
