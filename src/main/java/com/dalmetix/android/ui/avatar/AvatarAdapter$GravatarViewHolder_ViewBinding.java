/*
 * Binds and releases the image view of a GravatarViewHolder: the constructor looks up the view by
 * id into the holder's imageView, and unbind drops both references.
 */
package com.dalmetix.android.ui.avatar;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class AvatarAdapter$GravatarViewHolder_ViewBinding implements Unbinder {
    public AvatarAdapter.GravatarViewHolder target;

    @UiThread
    public AvatarAdapter$GravatarViewHolder_ViewBinding(AvatarAdapter.GravatarViewHolder target, View source) {
        this.target = target;
        target.imageView = ViewFinder.findOptionalViewAsType(source, R.id.it_av_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        AvatarAdapter.GravatarViewHolder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.imageView = null;
            return;
        }
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
