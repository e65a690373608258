/*
 * Fills the fields of a recipient row holder from its row view, looking each view up by id through
 * ViewFinder. Every lookup is a required one. All but contentView also go through castView with
 * their expected class, so avatarView, nameView and permissionView arrive already typed as
 * RecipientAvatarView and TextView.
 */
package com.dalmetix.android.ui.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.ViewFinder;

public class RecipientsEditFragment$RecipientItem$ViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public RecipientsEditFragment$RecipientItem$ViewHolder_ViewBinding(RecipientsEditFragment$RecipientItem$ViewHolder holder, View view) {
        holder.contentView = ViewFinder.findRequiredView(R.id.it_rc_content, view, "field 'contentView'");
        holder.avatarView = (RecipientAvatarView) ViewFinder.castView(
            ViewFinder.findRequiredView(R.id.it_rc_avatar, view, "field 'avatarView'"),
            R.id.it_rc_avatar,
            "field 'avatarView'",
            RecipientAvatarView.class
        );
        holder.nameView = (TextView) ViewFinder.castView(
            ViewFinder.findRequiredView(R.id.it_rc_name, view, "field 'nameView'"),
            R.id.it_rc_name,
            "field 'nameView'",
            TextView.class
        );
        holder.permissionView = (TextView) ViewFinder.castView(
            ViewFinder.findRequiredView(R.id.it_rc_permission, view, "field 'permissionView'"),
            R.id.it_rc_permission,
            "field 'permissionView'",
            TextView.class
        );
    }

    /**
     * Does nothing, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
