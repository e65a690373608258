/*
 * Looks up fourteen views in the given root view and stores each in the matching field of
 * TrustedEmergencyItem.ViewHolder, then nulls them again later. The constructor fills every field
 * at once. unbind clears the same fields and drops the holder reference, and it may run only once
 * for each binding.
 */
package com.dalmetix.android.ui.emergency.item;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.ViewFinder;

public class TrustedEmergencyItem$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses null to mark the binding as
     * already cleared.
     */
    public TrustedEmergencyItem.ViewHolder holder;

    @UiThread
    public TrustedEmergencyItem$ViewHolder_ViewBinding(TrustedEmergencyItem.ViewHolder holder, View source) {
        this.holder = holder;

        // Plain View fields use findView, while fields declared as TextView, Button or
        // RecipientAvatarView go through findViewAsType with that class; each call also gets a
        // label naming the target field.
        holder.contentView = ViewFinder.findView(source, R.id.it_emtt_content, "field 'contentView'");
        holder.deleteView = ViewFinder.findView(source, R.id.in_sd_delete, "field 'deleteView'");
        holder.accessRequestedView = ViewFinder.findViewAsType(source, R.id.it_emtt_access_requested, "field 'accessRequestedView'", TextView.class);
        holder.titleView = ViewFinder.findViewAsType(source, R.id.it_emtt_title, "field 'titleView'", TextView.class);
        holder.colorPaddingView = ViewFinder.findView(source, R.id.it_emtt_color_padding, "field 'colorPaddingView'");
        holder.colorLineView = ViewFinder.findView(source, R.id.it_emtt_color_line, "field 'colorLineView'");
        holder.menuView = ViewFinder.findView(source, R.id.it_emtt_menu, "field 'menuView'");
        holder.sentToView = ViewFinder.findViewAsType(source, R.id.it_emtt_sent_to, "field 'sentToView'", TextView.class);
        holder.receiverAvatarView = ViewFinder.findViewAsType(source, R.id.it_emtt_receiver_avatar, "field 'receiverAvatarView'", RecipientAvatarView.class);
        holder.receiverName = ViewFinder.findViewAsType(source, R.id.it_emtt_receiver_name, "field 'receiverName'", TextView.class);
        holder.itemsView = ViewFinder.findViewAsType(source, R.id.it_emtt_items, "field 'itemsView'", TextView.class);
        holder.buttonsView = ViewFinder.findView(source, R.id.it_emtt_buttons, "field 'buttonsView'");
        holder.denyButton = ViewFinder.findViewAsType(source, R.id.it_emtt_button_deny, "field 'denyButton'", Button.class);
        holder.approveButton = ViewFinder.findViewAsType(source, R.id.it_emtt_button_approve, "field 'approveButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first, so the null check and the clearing below both work
        // on the same value.
        TrustedEmergencyItem.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so a second unbind call fails the check above and throws
        // IllegalStateException instead of running again.
        this.holder = null;

        // Nulling each view field stops the holder from referring to the row's views after
        // unbinding; this list matches the constructor's fields one for one.
        holder.contentView = null;
        holder.deleteView = null;
        holder.accessRequestedView = null;
        holder.titleView = null;
        holder.colorPaddingView = null;
        holder.colorLineView = null;
        holder.menuView = null;
        holder.sentToView = null;
        holder.receiverAvatarView = null;
        holder.receiverName = null;
        holder.itemsView = null;
        holder.buttonsView = null;
        holder.denyButton = null;
        holder.approveButton = null;
    }
}
