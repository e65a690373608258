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
 * Holder for a sent V6 row. It mirrors the V5 sent holder without cardView. Its fields stay null
 * until the V6 binding fills them.
 */
@StabilityInferred(parameters = 0)
@SuppressLint({"NonConstantResourceId"})
public final class SentEmergencyItemV6$ViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public TextView accessRequestedView;
    @BindView
    public Button approveButton;
    @BindView
    public View buttonsView;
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

    // Throws instead of returning null when itemsView is unbound.
    public final TextView getItemsView() {
        TextView itemsView = this.itemsView;
        if (itemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemsView");
            // Prevents any fall-through that would return null.
            throw null;
        }
        return itemsView;
    }

    public SentEmergencyItemV6$ViewHolder(View view) {
        super(view);
    }
}
