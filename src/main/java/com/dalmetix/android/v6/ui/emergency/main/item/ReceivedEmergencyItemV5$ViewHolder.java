/*
 * Row holder in a RecyclerView for a received emergency item card. It keeps references to the card
 * and its colour strip, the sender's avatar and name, the title, item list, status and waiting
 * period, and the accept, decline and request-access buttons. The constructor only hands the view
 * to RecyclerView.ViewHolder. Every field stays null until
 * ReceivedEmergencyItemV5$ViewHolder_ViewBinding fills it from the row view, so that binding must
 * run before any field is read.
 */
package com.dalmetix.android.v6.ui.emergency.main.item;

import com.dalmetix.android.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
@SuppressLint({"NonConstantResourceId"})
public final class ReceivedEmergencyItemV5$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.it_emtm_button_accept)
    public Button acceptButton;
    @BindView(R.id.it_emtm_buttons)
    public View buttonsView;
    @BindView(R.id.it_emtm_card_view)
    public CardView cardView;
    @BindView(R.id.it_emtm_color_line)
    public View colorLineView;
    @BindView(R.id.it_emtm_color_padding)
    public View colorPaddingView;
    @BindView(R.id.it_emtm_content)
    public View contentView;
    @BindView(R.id.it_emtm_button_decline)
    public Button declineButton;
    // Bound from in_sd_delete rather than an it_emtm id. All four holders in this package bind
    // their delete view from this same id.
    @BindView(R.id.in_sd_delete)
    public View deleteView;
    @BindView(R.id.it_emtm_invitation)
    public TextView invitationView;
    @BindView(R.id.it_emtm_menu)
    public View menuView;
    @BindView(R.id.it_emtm_sender_avatar)
    public RecipientAvatarView senderAvatarView;
    @BindView(R.id.it_emtm_sender_name)
    public TextView senderNameView;
    @BindView(R.id.it_emtm_status)
    public TextView statusView;
    @BindView(R.id.it_emtm_received_from)
    public TextView receivedFromView;
    @BindView(R.id.it_emtm_title)
    public TextView titleView;
    @BindView(R.id.it_emtm_items)
    public TextView itemsView;
    @BindView(R.id.it_emtm_button_request_access)
    public Button requestAccessButton;
    @BindView(R.id.it_emtm_waiting_period)
    public TextView waitingPeriodView;

    // The only accessor. Other fields are read directly and may be null, but this one raises an
    // exception instead of returning null.
    public final TextView getItemsView() {
        TextView itemsView = this.itemsView;
        if (itemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemsView");
            // Makes the branch end in an exception even if the helper call returns normally.
            throw null;
        }
        return itemsView;
    }

    public ReceivedEmergencyItemV5$ViewHolder(View view) {
        super(view);
    }
}
