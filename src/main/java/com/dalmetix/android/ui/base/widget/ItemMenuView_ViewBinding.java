/*
 * Fills ItemMenuView's image view field and its half-padding size from the view tree passed in.
 */
package com.dalmetix.android.ui.base.widget;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ItemMenuView_ViewBinding implements Unbinder {
    @UiThread
    public ItemMenuView_ViewBinding(ItemMenuView target, View source) {
        // Looks up the child by id and casts it to ImageView; the string names the field being
        // bound.
        target.imageView = (ImageView) ViewFinder.findViewAsType(source, R.id.vw_itmn_image, "field 'imageView'", ImageView.class);

        Resources res = source.getContext().getResources();
        // Stored as a whole pixel size, ready for setPadding.
        target.paddingHalf = res.getDimensionPixelSize(R.dimen.padding_half);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
