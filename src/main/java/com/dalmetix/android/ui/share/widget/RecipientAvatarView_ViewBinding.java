/*
 * Fills RecipientAvatarView's imageView with the required child whose id is vw_rtav_image, typed
 * as ImageView; unbind does nothing, so the field stays set.
 */
package com.dalmetix.android.ui.share.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public final class RecipientAvatarView_ViewBinding implements Unbinder {

    @UiThread
    public RecipientAvatarView_ViewBinding(RecipientAvatarView target, View source) {
        target.imageView = (ImageView) ViewFinder.findRequiredViewAsType(source, R.id.vw_rtav_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
