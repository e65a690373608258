/*
 * Connects a recipient row's view holder to the child views of its layout, and later lets go of
 * those references. The constructor looks up eight children of the given source view by resource
 * id and stores each one in a field of the holder, passing a description that names the field.
 * unbind undoes this by nulling the same fields. Between the two calls, the binding keeps the
 * holder in its own field.
 */
package com.dalmetix.android.ui.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.ViewFinder;

public class ShareEditFragment$RecipientItem$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set at construction and cleared by the first unbind call; null means the binding is already
     * released.
     */
    public ShareEditFragment.RecipientItem.ViewHolder target;

    @UiThread
    public ShareEditFragment$RecipientItem$ViewHolder_ViewBinding(ShareEditFragment.RecipientItem.ViewHolder target, View source) {
        this.target = target;
        target.avatarView = ViewFinder.findRequiredViewAsType(source, R.id.it_rc_avatar, "field 'avatarView'", RecipientAvatarView.class);
        target.nameView = ViewFinder.findRequiredViewAsType(source, R.id.it_rc_name, "field 'nameView'", TextView.class);
        target.permissionView = ViewFinder.findRequiredViewAsType(source, R.id.it_rc_permission, "field 'permissionView'", TextView.class);
        target.statusView = ViewFinder.findRequiredViewAsType(source, R.id.it_rc_status, "field 'statusView'", TextView.class);
        // These three fields are looked up as plain View, with no target class to cast to.
        target.contentView = ViewFinder.findRequiredView(source, R.id.it_rc_content, "field 'contentView'");
        target.deleteView = ViewFinder.findRequiredView(source, R.id.in_sd_delete, "field 'deleteView'");
        target.synchronizedView = ViewFinder.findRequiredView(source, R.id.it_rc_synchronized, "field 'synchronizedView'");
        target.swipeView = ViewFinder.findRequiredViewAsType(source, R.id.it_rc_swipe, "field 'swipeView'", SwipeLayout.class);
    }

    @Override
    public void unbind() {
        ShareEditFragment.RecipientItem.ViewHolder target = this.target;
        // Returning early makes any later unbind call a no-op instead of clearing a holder a
        // second time.
        if (target == null) {
            return;
        }
        this.target = null;
        // The fields are nulled in the same order the constructor set them.
        target.avatarView = null;
        target.nameView = null;
        target.permissionView = null;
        target.statusView = null;
        target.contentView = null;
        target.deleteView = null;
        target.synchronizedView = null;
        target.swipeView = null;
    }
}
