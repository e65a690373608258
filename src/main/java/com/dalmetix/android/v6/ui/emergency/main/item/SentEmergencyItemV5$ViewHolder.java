/*
 * Row holder in a RecyclerView for a sent emergency item card. It keeps the card, colour strip,
 * receiver avatar and name, title, item list, the "sent to" and "access requested" texts, and
 * approve and deny buttons. The constructor only passes the view to RecyclerView.ViewHolder.
 * SentEmergencyItemV5$ViewHolder_ViewBinding must assign the fields before use, since each starts
 * as null.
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
public final class SentEmergencyItemV5$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.it_emtt_access_requested)
    public TextView accessRequestedView;
    @BindView(R.id.it_emtt_button_approve)
    public Button approveButton;
    @BindView(R.id.it_emtt_buttons)
    public View buttonsView;
    @BindView(R.id.it_emtt_card_view)
    public CardView cardView;
    @BindView(R.id.it_emtt_color_line)
    public View colorLineView;
    @BindView(R.id.it_emtt_color_padding)
    public View colorPaddingView;
    @BindView(R.id.it_emtt_content)
    public View contentView;
    // Bound from in_sd_delete, not an it_emtt id, matching the delete id used by the received-item
    // holders.
    @BindView(R.id.in_sd_delete)
    public View deleteView;
    @BindView(R.id.it_emtt_button_deny)
    public Button denyButton;
    @BindView(R.id.it_emtt_menu)
    public View menuView;
    @BindView(R.id.it_emtt_receiver_avatar)
    public RecipientAvatarView receiverAvatarView;
    // This TextView field is named receiverName without a View suffix. The binding class refers to
    // it by exactly this name.
    @BindView(R.id.it_emtt_receiver_name)
    public TextView receiverName;
    @BindView(R.id.it_emtt_items)
    public TextView itemsView;
    @BindView(R.id.it_emtt_sent_to)
    public TextView sentToView;
    @BindView(R.id.it_emtt_title)
    public TextView titleView;

    // The only guarded accessor: it throws an uninitialized-property exception, ending in throw
    // null, rather than returning an unbound itemsView.
    public final TextView getItemsView() {
        TextView itemsView = this.itemsView;
        if (itemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemsView");
            throw null;
        }
        return itemsView;
    }

    public SentEmergencyItemV5$ViewHolder(View view) {
        super(view);
    }
}
