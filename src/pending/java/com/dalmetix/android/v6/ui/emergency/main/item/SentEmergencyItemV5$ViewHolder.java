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
 * Row holder for a sent emergency item. Its fields are assigned only by the matching ViewBinding
 * and are null before then.
 */
@StabilityInferred(parameters = 0)
@SuppressLint({"NonConstantResourceId"})
public final class SentEmergencyItemV5$ViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public TextView accessRequestedView;
    @BindView
    public Button approveButton;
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
    public View deleteView;
    @BindView
    public Button denyButton;
    @BindView
    public View menuView;
    @BindView
    public RecipientAvatarView receiverAvatarView;
    @BindView
    public TextView receiverName;
    @BindView
    public TextView itemsView;
    @BindView
    public TextView sentToView;
    @BindView
    public TextView titleView;

    // Fails with an uninitialized-property error instead of handing out a null itemsView.
    public final TextView getItemsView() {
        TextView itemsView = this.itemsView;
        if (itemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemsView");
            // Ensures nothing past the check can return null.
            throw null;
        }
        return itemsView;
    }

    public SentEmergencyItemV5$ViewHolder(View view) {
        super(view);
    }
}
