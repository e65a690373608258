package com.dalmetix.android.v6.ui.emergency.main.item;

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

/**
 * Row holder for a received emergency item. Every field below is assigned only by the matching
 * ViewBinding and stays null until that binding has run on this holder.
 */
@StabilityInferred(parameters = 0)
@SuppressLint({"NonConstantResourceId"})
public final class ReceivedEmergencyItemV5$ViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public Button acceptButton;
    @BindView
    public View buttonsView;
    @BindView
    public CardView cardView;
    @BindView
    public View colorLineView;
    @BindView
    public View colorPaddingView;
    @BindView
    public View contentView;
    @BindView
    public Button declineButton;
    @BindView
    public View deleteView;
    @BindView
    public TextView invitationView;
    @BindView
    public View menuView;
    @BindView
    public RecipientAvatarView senderAvatarView;
    @BindView
    public TextView senderNameView;
    @BindView
    public TextView statusView;
    @BindView
    public TextView receivedFromView;
    @BindView
    public TextView titleView;
    @BindView
    public TextView itemsView;
    @BindView
    public Button requestAccessButton;
    @BindView
    public TextView waitingPeriodView;

    // Only itemsView has a checked getter. It throws instead of returning null when binding has
    // not yet run.
    public final TextView getItemsView() {
        TextView itemsView = this.itemsView;
        if (itemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemsView");
            // Keeps the method from falling through to return a null view, even if the call above
            // were to return.
            throw null;
        }
        return itemsView;
    }

    public ReceivedEmergencyItemV5$ViewHolder(View view) {
        super(view);
    }
}
