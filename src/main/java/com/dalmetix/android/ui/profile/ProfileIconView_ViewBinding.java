/*
 * Assigns the image child of a ProfileIconView by id through ViewFinder; unbind leaves that field
 * set.
 */
package com.dalmetix.android.ui.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ProfileIconView_ViewBinding implements Unbinder {
    /**
     * Runs when ProfileIconView calls ButterKnife.bind on itself, after its layout has been
     * inflated.
     */
    @UiThread
    public ProfileIconView_ViewBinding(ProfileIconView view, View source) {
        view.imageView = (ImageView) ViewFinder.findRequiredViewAsType(source, R.id.vw_pr_image, "field 'imageView'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
