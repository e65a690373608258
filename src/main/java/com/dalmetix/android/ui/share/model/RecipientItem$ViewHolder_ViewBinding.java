/*
 * Assigns each view of a recipient row to its RecipientItem$ViewHolder field, looking each one up
 * by id in the inflated source view. ButterKnife.bind finds this class for that holder type by its
 * name. All lookups happen once, in the constructor, and unbind leaves the fields as they are.
 */
package com.dalmetix.android.ui.share.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.ViewFinder;

public final class RecipientItem$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public RecipientItem$ViewHolder_ViewBinding(RecipientItem$ViewHolder target, View source) {
        // avatarView uses the combined typed lookup, which takes the source before the id; the
        // other typed fields look the view up first and then cast it to the field's class.
        target.avatarView = (RecipientAvatarView) ViewFinder.findRequiredViewAsType(source, R.id.it_rc_avatar, "field 'avatarView'", RecipientAvatarView.class);
        target.nameView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_rc_name, source, "field 'nameView'"), R.id.it_rc_name, "field 'nameView'", TextView.class);
        target.warningIcon = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_rc_warning, source, "field 'warningIcon'"), R.id.it_rc_warning, "field 'warningIcon'", ImageView.class);
        target.permissionView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_rc_permission, source, "field 'permissionView'"), R.id.it_rc_permission, "field 'permissionView'", TextView.class);
        target.statusView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_rc_status, source, "field 'statusView'"), R.id.it_rc_status, "field 'statusView'", TextView.class);
        // These three fields are plain View, so the found view is stored without a cast.
        target.contentView = ViewFinder.findRequiredView(R.id.it_rc_content, source, "field 'contentView'");
        target.deleteView = ViewFinder.findRequiredView(R.id.in_sd_delete, source, "field 'deleteView'");
        target.synchronizedView = ViewFinder.findRequiredView(R.id.it_rc_synchronized, source, "field 'synchronizedView'");
        target.swipeView = (SwipeLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_rc_swipe, source, "field 'swipeView'"), R.id.it_rc_swipe, "field 'swipeView'", SwipeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
