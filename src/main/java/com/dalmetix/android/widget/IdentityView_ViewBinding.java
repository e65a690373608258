/*
 * Assigns the five IdentityView fields from views found by id under the given root, each through
 * one of ViewFinder's required lookups. starView and contentContainer stay plain Views. imgAvatar,
 * txtItemCount and txtName also go through castView with their expected types. unbind leaves every
 * field as it is.
 */
package com.dalmetix.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class IdentityView_ViewBinding implements Unbinder {
    @UiThread
    public IdentityView_ViewBinding(IdentityView identityview, View view) {
        identityview.starView = ViewFinder.findRequiredView(R.id.vw_id_star, view, "field 'starView'");
        identityview.contentContainer = ViewFinder.findRequiredView(R.id.vw_id_content_container, view, "field 'contentContainer'");
        // The description string names the target field for ViewFinder, here for the avatar's
        // ImageView.
        identityview.imgAvatar = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_id_avatar, view, "field 'imgAvatar'"), R.id.vw_id_avatar, "field 'imgAvatar'", ImageView.class);
        identityview.txtItemCount = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_id_item_count, view, "field 'txtItemCount'"), R.id.vw_id_item_count, "field 'txtItemCount'", TextView.class);
        identityview.txtName = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_id_name, view, "field 'txtName'"), R.id.vw_id_name, "field 'txtName'", TextView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
