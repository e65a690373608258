/*
 * Fills each field of a SharedWithMeItemV6$ViewHolder from the row's root view by resource id, in
 * the same way and order as the V5 binding but without the card view. Plain View fields keep the
 * requireView result directly. TextView, SwipeLayout and RecipientAvatarView fields also go
 * through castView with their class. Every call carries a label naming the field, and the cast
 * steps repeat the id and label.
 */
package com.dalmetix.android.v6.ui.sharing.main.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.ViewFinder;

public final class SharedWithMeItemV6$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread. Assignments happen one at a time, so should a lookup throw, the
     * fields before it are set and those after it stay null.
     */
    @UiThread
    public SharedWithMeItemV6$ViewHolder_ViewBinding(SharedWithMeItemV6$ViewHolder SharedWithMeItemV6, View view) {
        // Binding starts from contentView here, since this holder has no card field.
        SharedWithMeItemV6.contentView = ViewFinder.requireView(R.id.it_shwm_content, view, "field 'contentView'");
        SharedWithMeItemV6.swipeLayout = (SwipeLayout) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_swipe, view, "field 'swipeLayout'"), R.id.it_shwm_swipe, "field 'swipeLayout'", SwipeLayout.class);
        // deleteView's id carries a different prefix from the others, but it is looked up in the
        // same root view.
        SharedWithMeItemV6.deleteView = ViewFinder.requireView(R.id.in_sd_delete, view, "field 'deleteView'");
        SharedWithMeItemV6.colorPaddingView = ViewFinder.requireView(R.id.it_shwm_color_padding, view, "field 'colorPaddingView'");
        SharedWithMeItemV6.colorLineView = ViewFinder.requireView(R.id.it_shwm_color_line, view, "field 'colorLineView'");
        SharedWithMeItemV6.sharingInvitationView = (TextView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_share_invitation, view, "field 'sharingInvitationView'"), R.id.it_shwm_share_invitation, "field 'sharingInvitationView'", TextView.class);
        SharedWithMeItemV6.nameView = (TextView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_name, view, "field 'nameView'"), R.id.it_shwm_name, "field 'nameView'", TextView.class);
        SharedWithMeItemV6.menuView = ViewFinder.requireView(R.id.it_shwm_menu, view, "field 'menuView'");
        SharedWithMeItemV6.receivedFromView = (TextView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_received_from, view, "field 'receivedFromView'"), R.id.it_shwm_received_from, "field 'receivedFromView'", TextView.class);
        SharedWithMeItemV6.senderAvatarView = (RecipientAvatarView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_sender_avatar, view, "field 'senderAvatarView'"), R.id.it_shwm_sender_avatar, "field 'senderAvatarView'", RecipientAvatarView.class);
        SharedWithMeItemV6.senderNameView = (TextView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_sender_name, view, "field 'senderNameView'"), R.id.it_shwm_sender_name, "field 'senderNameView'", TextView.class);
        SharedWithMeItemV6.itemsView = (TextView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_items, view, "field 'itemsView'"), R.id.it_shwm_items, "field 'itemsView'", TextView.class);
        SharedWithMeItemV6.expiresView = (TextView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_expires, view, "field 'expiresView'"), R.id.it_shwm_expires, "field 'expiresView'", TextView.class);
        SharedWithMeItemV6.buttonsView = ViewFinder.requireView(R.id.it_shwm_buttons, view, "field 'buttonsView'");
        SharedWithMeItemV6.acceptButton = ViewFinder.requireView(R.id.it_shwm_button_accept, view, "field 'acceptButton'");
        SharedWithMeItemV6.declineButton = ViewFinder.requireView(R.id.it_shwm_button_deny, view, "field 'declineButton'");
    }

    /**
     * Empty, so unbinding clears no field and the holder keeps its views.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
