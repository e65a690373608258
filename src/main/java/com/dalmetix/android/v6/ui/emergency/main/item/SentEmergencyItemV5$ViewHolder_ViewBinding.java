/*
 * Assigns every field of a SentEmergencyItemV5$ViewHolder by finding its id inside the row view,
 * on the UI thread. cardView is fetched with findRequiredViewAsType. The other views come from
 * findRequiredView, and typed fields are additionally passed through castView with their class.
 * Each call carries a description string naming the field it sets.
 */
package com.dalmetix.android.v6.ui.emergency.main.item;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.ViewFinder;

public final class SentEmergencyItemV5$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SentEmergencyItemV5$ViewHolder_ViewBinding(SentEmergencyItemV5$ViewHolder holder, View view) {
        // Argument order here is root view then id, while findRequiredView below takes id then
        // root view.
        holder.cardView = (CardView) ViewFinder.findRequiredViewAsType(view, R.id.it_emtt_card_view, "field 'cardView'", CardView.class);
        holder.contentView = ViewFinder.findRequiredView(R.id.it_emtt_content, view, "field 'contentView'");
        holder.deleteView = ViewFinder.findRequiredView(R.id.in_sd_delete, view, "field 'deleteView'");
        // castView is handed the found view plus the same id, description and TextView class, and
        // its result is cast for the field.
        holder.accessRequestedView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtt_access_requested, view, "field 'accessRequestedView'"), R.id.it_emtt_access_requested, "field 'accessRequestedView'", TextView.class);
        holder.titleView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtt_title, view, "field 'titleView'"), R.id.it_emtt_title, "field 'titleView'", TextView.class);
        holder.colorPaddingView = ViewFinder.findRequiredView(R.id.it_emtt_color_padding, view, "field 'colorPaddingView'");
        holder.colorLineView = ViewFinder.findRequiredView(R.id.it_emtt_color_line, view, "field 'colorLineView'");
        holder.menuView = ViewFinder.findRequiredView(R.id.it_emtt_menu, view, "field 'menuView'");
        holder.sentToView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtt_sent_to, view, "field 'sentToView'"), R.id.it_emtt_sent_to, "field 'sentToView'", TextView.class);
        holder.receiverAvatarView = (RecipientAvatarView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtt_receiver_avatar, view, "field 'receiverAvatarView'"), R.id.it_emtt_receiver_avatar, "field 'receiverAvatarView'", RecipientAvatarView.class);
        // The description string must name receiverName, the holder's actual field name.
        holder.receiverName = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtt_receiver_name, view, "field 'receiverName'"), R.id.it_emtt_receiver_name, "field 'receiverName'", TextView.class);
        holder.itemsView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtt_items, view, "field 'itemsView'"), R.id.it_emtt_items, "field 'itemsView'", TextView.class);
        holder.buttonsView = ViewFinder.findRequiredView(R.id.it_emtt_buttons, view, "field 'buttonsView'");
        holder.denyButton = (Button) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtt_button_deny, view, "field 'denyButton'"), R.id.it_emtt_button_deny, "field 'denyButton'", Button.class);
        holder.approveButton = (Button) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_emtt_button_approve, view, "field 'approveButton'"), R.id.it_emtt_button_approve, "field 'approveButton'", Button.class);
    }

    /**
     * Has no body, so the holder keeps all its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
