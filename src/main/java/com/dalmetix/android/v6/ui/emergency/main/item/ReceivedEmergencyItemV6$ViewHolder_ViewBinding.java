/*
 * Fills each field of a ReceivedEmergencyItemV6$ViewHolder from the given row view on the UI
 * thread. Every view is found by id with findRequiredView. TextView, Button and avatar fields then
 * pass through castView with their class, while plain View fields are assigned directly. The
 * holder declares no card view, so nothing here binds one. Each call passes a description string
 * naming the field it fills.
 */
package com.dalmetix.android.v6.ui.emergency.main.item;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.ViewFinder;

public final class ReceivedEmergencyItemV6$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ReceivedEmergencyItemV6$ViewHolder_ViewBinding(ReceivedEmergencyItemV6$ViewHolder holder, View view) {
        // Every lookup in this constructor uses findRequiredView with the id first and the root
        // view second.
        holder.contentView = ViewFinder.findRequiredView(R.id.it_emtm_content, view, "field 'contentView'");
        holder.deleteView = ViewFinder.findRequiredView(R.id.in_sd_delete, view, "field 'deleteView'");
        holder.colorPaddingView = ViewFinder.findRequiredView(R.id.it_emtm_color_padding, view, "field 'colorPaddingView'");
        // The found view, its id, description and target class all go to castView, and the result
        // is cast to the field's type.
        holder.receivedFromView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtm_received_from, view, "field 'receivedFromView'"), R.id.it_emtm_received_from, "field 'receivedFromView'", TextView.class);
        holder.invitationView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtm_invitation, view, "field 'invitationView'"), R.id.it_emtm_invitation, "field 'invitationView'", TextView.class);
        holder.titleView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtm_title, view, "field 'titleView'"), R.id.it_emtm_title, "field 'titleView'", TextView.class);
        holder.menuView = ViewFinder.findRequiredView(R.id.it_emtm_menu, view, "field 'menuView'");
        holder.senderAvatarView = (RecipientAvatarView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtm_sender_avatar, view, "field 'senderAvatarView'"), R.id.it_emtm_sender_avatar, "field 'senderAvatarView'", RecipientAvatarView.class);
        holder.senderNameView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtm_sender_name, view, "field 'senderNameView'"), R.id.it_emtm_sender_name, "field 'senderNameView'", TextView.class);
        holder.colorLineView = ViewFinder.findRequiredView(R.id.it_emtm_color_line, view, "field 'colorLineView'");
        // Binding itemsView here is what lets the holder's getItemsView return instead of
        // throwing.
        holder.itemsView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtm_items, view, "field 'itemsView'"), R.id.it_emtm_items, "field 'itemsView'", TextView.class);
        holder.statusView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtm_status, view, "field 'statusView'"), R.id.it_emtm_status, "field 'statusView'", TextView.class);
        holder.waitingPeriodView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtm_waiting_period, view, "field 'waitingPeriodView'"), R.id.it_emtm_waiting_period, "field 'waitingPeriodView'", TextView.class);
        holder.buttonsView = ViewFinder.findRequiredView(R.id.it_emtm_buttons, view, "field 'buttonsView'");
        holder.acceptButton = (Button) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtm_button_accept, view, "field 'acceptButton'"), R.id.it_emtm_button_accept, "field 'acceptButton'", Button.class);
        holder.declineButton = (Button) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtm_button_decline, view, "field 'declineButton'"), R.id.it_emtm_button_decline, "field 'declineButton'", Button.class);
        holder.requestAccessButton = (Button) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtm_button_request_access, view, "field 'requestAccessButton'"), R.id.it_emtm_button_request_access, "field 'requestAccessButton'", Button.class);
    }

    /**
     * Empty, so unbinding leaves every holder field pointing at its view.
     */
    @Override
    public void unbind() {
    }
}
