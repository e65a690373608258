package com.dalmetix.android.v6.ui.emergency.main.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.Intrinsics;

/**
 * Row holder for a received V6 item. It has the same fields as the V5 holder except cardView. All
 * of them are null until the V6 binding runs.
 */
@StabilityInferred(parameters = 0)
@SuppressLint({"NonConstantResourceId"})
public final class ReceivedEmergencyItemV6$ViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public Button acceptButton;
    @BindView
    public View buttonsView;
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

    // Throws rather than returning null when itemsView was never bound.
    public final TextView getItemsView() {
        TextView itemsView = this.itemsView;
        if (itemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemsView");
            // Guarantees the method never reaches the return with a null value.
            throw null;
        }
        return itemsView;
    }

    public ReceivedEmergencyItemV6$ViewHolder(View view) {
        super(view);
    }
}
