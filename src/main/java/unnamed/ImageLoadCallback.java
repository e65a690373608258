package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's CustomTarget under the name the avatar loader extends: a loaded resource goes to
 * onLoaded.
 */
public abstract class ImageLoadCallback extends CustomTarget<Bitmap> {
    public abstract void onLoaded(Object resource);

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onLoaded(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
