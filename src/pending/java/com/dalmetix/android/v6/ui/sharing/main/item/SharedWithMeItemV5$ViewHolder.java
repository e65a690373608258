package com.dalmetix.android.v6.ui.sharing.main.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.RuntimeChecks;

/**
 * Holds the views of one shared-with-me row. Every field stays null until the matching ViewBinding
 * constructor assigns it.
 */
@StabilityInferred(parameters = 0)
@SuppressLint({"NonConstantResourceId"})
public final class SharedWithMeItemV5$ViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public View acceptButton;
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

    // Never returns null: an unset field ends in a throw, because the line after the check throws
    // even if the check itself returns.
    public final TextView getItemsView() {
        TextView textView = this.itemsView;
        if (textView != null) {
            return textView;
        }
        RuntimeChecks.throwUninitializedProperty("itemsView");
        throw null;
    }

    public SharedWithMeItemV5$ViewHolder(View view) {
        super(view);
    }
}
