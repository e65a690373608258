package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalmetix.android.widget.itemiconview.BaseIconView;

/**
 * Glide target over an icon view that only carries the view's request (its tag), so that
 * RequestManager.clear(target) cancels the load aimed at the view; it draws nothing itself.
 */
public final class IconViewTarget extends CustomViewTarget<BaseIconView, Object> {

    public IconViewTarget(final BaseIconView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
    }

    @Override
    public String toString() {
        return "Target for: " + view;
    }
}
