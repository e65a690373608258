/*
 * Describes one RecyclerView row built from a ShareBatch and a Share: its layout, item type and
 * swipe view id, its display state, and how that state is written onto the row's views. Callers
 * create the item with the batch and the share, then fill the optional fields through setters that
 * return the item, so the calls can be chained. bindView reads those fields and sets the colour,
 * title, recipient, item text, button visibility and access-requested marker on a ViewHolder whose
 * fields ButterKnife fills. Each nested hook class picks one view of that holder as the target for
 * a ViewHook.
 */
package com.dalmetix.android.ui.emergency.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;
import com.dalmetix.android.utils.Utils;

import java.util.List;

import unnamed.ItemKeys;
import unnamed.SwipeableItem;
import unnamed.ViewHook;

public class TrustedEmergencyItem extends SwipeableItem<TrustedEmergencyItem.ViewHolder> implements ItemKeys.KeyProvider {

    /**
     * Fixed at construction. bindView reads only this batch's colour, while share is kept only for
     * callers through getShare.
     */
    public final ShareBatch shareBatch;
    public final Share share;
    /**
     * The mutable fields below stay at false or null until a setter or a direct assignment changes
     * them, and bindView reads them again on every bind.
     */
    public boolean showButtons = false;
    public CharSequence items;
    public ShareRecipient recipient;
    public boolean accessRequested = false;
    public CharSequence title;

    public TrustedEmergencyItem(ShareBatch shareBatch, Share share) {
        this.shareBatch = shareBatch;
        this.share = share;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_emergency_trusted;
    }

    @Override
    public int getType() {
        // Reuses the content view's resource id as this item's type value.
        return R.id.it_emtt_content;
    }

    @Override
    public int getSwipeViewId() {
        return R.id.it_emtt_swipe;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull final View v) {
        return new ViewHolder(v);
    }

    public TrustedEmergencyItem setShowButtons(boolean showButtons) {
        this.showButtons = showButtons;
        return this;
    }

    public TrustedEmergencyItem setItems(CharSequence items) {
        this.items = items;
        return this;
    }

    public TrustedEmergencyItem setRecipient(ShareRecipient recipient) {
        this.recipient = recipient;
        return this;
    }

    public TrustedEmergencyItem setAccessRequested(boolean accessRequested) {
        this.accessRequested = accessRequested;
        return this;
    }

    public TrustedEmergencyItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public String getRecipientKey() {
        // The key is a two-character prefix chosen by showButtons plus the recipient's name, or
        // just the prefix when there is no recipient. For example, showButtons true with a
        // recipient named "Team" gives "01Team", and false with no recipient gives "02". Items for
        // the same recipient therefore get different keys depending on whether they show buttons.
        return (showButtons ? "01" : "02") + (recipient == null ? "" : recipient.getRecipientName());
    }

    @Override
    public void bindView(@NonNull ViewHolder holder, @NonNull List<?> payloads) {
        // The base class binding runs first, and then this method overwrites the row's views from
        // the item's fields.
        super.bindView(holder, payloads);

        final Context context = holder.contentView.getContext();

        // Falls back to the accent colour when the batch has no colour of its own; the chosen
        // colour fills both colour views and tints the title text.
        Integer color = shareBatch.getColorInt();
        if (color == null) {
            color = ContextCompat.getColor(context, R.color.colorAccent);
        }

        holder.colorPaddingView.setBackgroundColor(color);
        holder.colorLineView.setBackgroundColor(color);

        // TITLE
        if (TextUtils.isEmpty(title)) {
            // TextUtils.isEmpty treats null and "" alike, so an unset title hides the title view
            // and leaves no blank space for it.
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(color);
            holder.titleView.setText(title);
        }

        // SENT TO:
        final String sentTo = context.getString(R.string.Recipients) + ":";
        // The label is rebuilt on every bind from the Recipients string with a colon appended.
        holder.sentToView.setText(sentTo);

        // RECIPIENT
        if (recipient != null) {
            // The avatar and the name are written only when a recipient is set; otherwise these
            // two views are not touched.
            holder.receiverAvatarView.setRecipient(recipient);
            holder.receiverName.setText(recipient.getRecipientName());
        }

        // ITEMS
        holder.itemsView.setText(items);

        // BUTTONS
        holder.buttonsView.setVisibility(showButtons ? View.VISIBLE : View.GONE);

        // ACCESS REQUESTED
        if (accessRequested) {
            // A new notification icon is built on each bind where access is requested.
            // setCompoundDrawables uses the drawable's existing bounds rather than its intrinsic
            // size, and the null arguments leave the other three sides without a drawable.
            holder.accessRequestedView.setVisibility(View.VISIBLE);
            final IconicsDrawable icon = Utils.createIconDrawable(context, IconFont.Icon.FPB_NOTIFICATION, R.color.share_invitation_title, R.dimen.dp_20);
            holder.accessRequestedView.setCompoundDrawables(icon, null, null, null);
        } else {
            // GONE takes the marker out of the layout, so the row reserves no space for it.
            holder.accessRequestedView.setVisibility(View.GONE);
        }
    }

    public Share getShare() {
        return share;
    }

    public ShareBatch getShareBatch() {
        return shareBatch;
    }

    @Override
    public boolean isSwipeable() {
        // Returns false for every instance, whatever the fields hold.
        return false;
    }

    /**
     * Holds the row's views. The fields are non-private because ButterKnife assigns them from
     * outside the class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.it_emtt_content)
        public View contentView;

        @BindView(R.id.it_emtt_menu)
        public View menuView;

        @BindView(R.id.in_sd_delete)
        public View deleteView;

        @BindView(R.id.it_emtt_access_requested)
        public TextView accessRequestedView;

        @BindView(R.id.it_emtt_title)
        public TextView titleView;

        @BindView(R.id.it_emtt_color_padding)
        public View colorPaddingView;

        @BindView(R.id.it_emtt_color_line)
        public View colorLineView;

        @BindView(R.id.it_emtt_sent_to)
        public TextView sentToView;

        @BindView(R.id.it_emtt_receiver_avatar)
        public RecipientAvatarView receiverAvatarView;

        @BindView(R.id.it_emtt_receiver_name)
        public TextView receiverName;

        @BindView(R.id.it_emtt_items)
        public TextView itemsView;

        @BindView(R.id.it_emtt_buttons)
        public View buttonsView;

        @BindView(R.id.it_emtt_button_deny)
        public Button denyButton;

        @BindView(R.id.it_emtt_button_approve)
        public Button approveButton;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @BindView field from itemView here, before bindView can
            // read them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Abstract, so each use supplies the rest of ViewHook; this class only fixes the click target
     * to the content view.
     */
    public abstract static class ItemClickHook extends ViewHook<TrustedEmergencyItem> {

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            // A holder of any other type falls through to ViewHook's own target lookup, and the
            // four hooks below follow the same pattern.
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).contentView;
            } else {
                return super.getTargetView(viewHolder);
            }
        }
    }

    /**
     * Targets the approve button.
     */
    public abstract static class GrantClickHook extends ViewHook<TrustedEmergencyItem> {

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).approveButton;
            } else {
                return super.getTargetView(viewHolder);
            }
        }
    }

    /**
     * Targets the deny button.
     */
    public abstract static class DeclineClickHook extends ViewHook<TrustedEmergencyItem> {

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).denyButton;
            } else {
                return super.getTargetView(viewHolder);
            }
        }
    }

    /**
     * Targets the delete view.
     */
    public abstract static class DeleteClickHook extends ViewHook<TrustedEmergencyItem> {

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).deleteView;
            } else {
                return super.getTargetView(viewHolder);
            }
        }
    }

    /**
     * Targets the menu view.
     */
    public abstract static class MenuClickHook extends ViewHook<TrustedEmergencyItem> {

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).menuView;
            } else {
                return super.getTargetView(viewHolder);
            }
        }
    }
}
