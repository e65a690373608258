/*
 * Holds the views of one shared-with-me row in the V5 layout for a RecyclerView. The constructor
 * only stores the row's root view. Every field stays null until
 * SharedWithMeItemV5$ViewHolder_ViewBinding fills it from the id in its BindView annotation.
 * Unlike the V6 holder, it also keeps the card view and offers a checked getter for the item-name
 * text.
 */
package com.dalmetix.android.v6.ui.sharing.main.item;

import com.dalmetix.android.R;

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

@StabilityInferred(parameters = 0)
@SuppressLint({"NonConstantResourceId"})
public final class SharedWithMeItemV5$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.it_shwm_button_accept)
    public View acceptButton;
    @BindView(R.id.it_shwm_buttons)
    public View buttonsView;
    @BindView(R.id.it_shwm_card)
    public CardView cardView;
    @BindView(R.id.it_shwm_color_line)
    public View colorLineView;
    @BindView(R.id.it_shwm_color_padding)
    public View colorPaddingView;
    @BindView(R.id.it_shwm_content)
    public View contentView;
    @BindView(R.id.it_shwm_button_deny)
    public View declineButton;
    @BindView(R.id.in_sd_delete)
    public View deleteView;
    @BindView(R.id.it_shwm_expires)
    public TextView expiresView;
    @BindView(R.id.it_shwm_items)
    public TextView itemsView;
    @BindView(R.id.it_shwm_menu)
    public View menuView;
    @BindView(R.id.it_shwm_name)
    public TextView nameView;
    @BindView(R.id.it_shwm_received_from)
    public TextView receivedFromView;
    @BindView(R.id.it_shwm_sender_avatar)
    public RecipientAvatarView senderAvatarView;
    @BindView(R.id.it_shwm_sender_name)
    public TextView senderNameView;
    @BindView(R.id.it_shwm_share_invitation)
    public TextView sharingInvitationView;
    @BindView(R.id.it_shwm_swipe)
    public SwipeLayout swipeLayout;

    // Returns itemsView once binding has set it. Before that, it reports the property as
    // uninitialized through RuntimeChecks, and the throw null after that call raises a
    // NullPointerException if the call ever returns.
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
