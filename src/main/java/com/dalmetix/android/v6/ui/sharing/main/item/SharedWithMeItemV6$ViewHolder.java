/*
 * Holds the views of one shared-with-me row in the V6 layout for a RecyclerView. It binds the same
 * ids as the V5 holder except the card, and it has no checked getter. Code reading its public
 * fields gets null until SharedWithMeItemV6$ViewHolder_ViewBinding has run.
 */
package com.dalmetix.android.v6.ui.sharing.main.item;

import com.dalmetix.android.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

@StabilityInferred(parameters = 0)
@SuppressLint({"NonConstantResourceId"})
public final class SharedWithMeItemV6$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.it_shwm_button_accept)
    public View acceptButton;
    @BindView(R.id.it_shwm_buttons)
    public View buttonsView;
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

    // Only passes the row's root view to RecyclerView.ViewHolder. Binding is a separate step done
    // by the ViewBinding class.
    public SharedWithMeItemV6$ViewHolder(View view) {
        super(view);
    }
}
