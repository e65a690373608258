/*
 * Fills every field of a SharedWithMeItemV5$ViewHolder by looking each one up in the row's root
 * view by resource id. Plain View fields take the result of requireView as it is. Typed fields
 * pass it through castView with their target class, and cardView uses requireViewAsType in one
 * step. Each call also gets a label naming the field it fills. Binding has to run before any
 * holder code reads the fields, such as getItemsView.
 */
package com.dalmetix.android.v6.ui.sharing.main.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.ViewFinder;

public final class SharedWithMeItemV5$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Marked for the UI thread, as it touches views. Fields are set one after another, so if a
     * lookup throws, the earlier fields are already set and the later ones stay null.
     */
    @UiThread
    public SharedWithMeItemV5$ViewHolder_ViewBinding(SharedWithMeItemV5$ViewHolder SharedWithMeItemV5, View view) {
        // cardView is the one field with no counterpart in the V6 binding.
        SharedWithMeItemV5.cardView = (CardView) ViewFinder.requireViewAsType(view, R.id.it_shwm_card, "field 'cardView'", CardView.class);
        SharedWithMeItemV5.contentView = ViewFinder.requireView(R.id.it_shwm_content, view, "field 'contentView'");
        // The id and label go to castView as well as to requireView, so both steps are told which
        // field they serve.
        SharedWithMeItemV5.swipeLayout = (SwipeLayout) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_swipe, view, "field 'swipeLayout'"), R.id.it_shwm_swipe, "field 'swipeLayout'", SwipeLayout.class);
        // deleteView is found under an id with a different prefix from the rest, still within the
        // same root view.
        SharedWithMeItemV5.deleteView = ViewFinder.requireView(R.id.in_sd_delete, view, "field 'deleteView'");
        SharedWithMeItemV5.colorPaddingView = ViewFinder.requireView(R.id.it_shwm_color_padding, view, "field 'colorPaddingView'");
        SharedWithMeItemV5.colorLineView = ViewFinder.requireView(R.id.it_shwm_color_line, view, "field 'colorLineView'");
        SharedWithMeItemV5.sharingInvitationView = (TextView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_share_invitation, view, "field 'sharingInvitationView'"), R.id.it_shwm_share_invitation, "field 'sharingInvitationView'", TextView.class);
        SharedWithMeItemV5.nameView = (TextView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_name, view, "field 'nameView'"), R.id.it_shwm_name, "field 'nameView'", TextView.class);
        SharedWithMeItemV5.menuView = ViewFinder.requireView(R.id.it_shwm_menu, view, "field 'menuView'");
        SharedWithMeItemV5.receivedFromView = (TextView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_received_from, view, "field 'receivedFromView'"), R.id.it_shwm_received_from, "field 'receivedFromView'", TextView.class);
        SharedWithMeItemV5.senderAvatarView = (RecipientAvatarView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_sender_avatar, view, "field 'senderAvatarView'"), R.id.it_shwm_sender_avatar, "field 'senderAvatarView'", RecipientAvatarView.class);
        SharedWithMeItemV5.senderNameView = (TextView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_sender_name, view, "field 'senderNameView'"), R.id.it_shwm_sender_name, "field 'senderNameView'", TextView.class);
        SharedWithMeItemV5.itemsView = (TextView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_items, view, "field 'itemsView'"), R.id.it_shwm_items, "field 'itemsView'", TextView.class);
        SharedWithMeItemV5.expiresView = (TextView) ViewFinder.castView(ViewFinder.requireView(R.id.it_shwm_expires, view, "field 'expiresView'"), R.id.it_shwm_expires, "field 'expiresView'", TextView.class);
        SharedWithMeItemV5.buttonsView = ViewFinder.requireView(R.id.it_shwm_buttons, view, "field 'buttonsView'");
        SharedWithMeItemV5.acceptButton = ViewFinder.requireView(R.id.it_shwm_button_accept, view, "field 'acceptButton'");
        SharedWithMeItemV5.declineButton = ViewFinder.requireView(R.id.it_shwm_button_deny, view, "field 'declineButton'");
    }

    /**
     * Does nothing, so the holder keeps its view references after unbind.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
