package com.dalmetix.android.v6.ui.sharing.main.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

/**
 * Same row fields as the V5 holder, minus cardView and the itemsView accessor. They stay null
 * until SharedWithMeItemV6$ViewHolder_ViewBinding assigns them.
 */
@StabilityInferred(parameters = 0)
@SuppressLint({"NonConstantResourceId"})
public final class SharedWithMeItemV6$ViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public View acceptButton;
    @BindView
    public View buttonsView;
    @BindView
    public View colorLineView;
    @BindView
    public View colorPaddingView;
    @BindView
    public View contentView;
    @BindView
    public View declineButton;
    @BindView
    public View deleteView;
    @BindView
    public TextView expiresView;
    @BindView
    public TextView itemsView;
    @BindView
    public View menuView;
    @BindView
    public TextView nameView;
    @BindView
    public TextView receivedFromView;
    @BindView
    public RecipientAvatarView senderAvatarView;
    @BindView
    public TextView senderNameView;
    @BindView
    public TextView sharingInvitationView;
    @BindView
    public SwipeLayout swipeLayout;

    // Only hands the row view up, so the binding must run before any field is read.
    public SharedWithMeItemV6$ViewHolder(View view) {
        super(view);
    }
}
