/*
 * RecyclerView row model for an emergency-access share received from another user, filled by
 * chained setters and drawn in bindView. bindView tints the color padding, line and title with the
 * batch color or the accent color. It hides the title, items, status and waiting period when they
 * are empty, and shows the button group chosen by the Buttons value. getRecipientKey orders rows
 * by whether they have buttons, then by sender name. The nested RowHook subclasses tell click
 * hooks which holder view to attach to, and the row reports itself as not swipeable.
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
import com.dalmetix.android.ui.emergency.model.EmergencySortingOrder;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;
import com.dalmetix.android.utils.Utils;

import java.util.List;

import unnamed.SwipeableItem;
import unnamed.ViewHook;

/**
 * List row for an emergency-access share someone else set up for this user: who sent it, the
 * items, its status and waiting period, and the accept/decline or request-access buttons, tinted
 * with the batch color. Counterpart of TrustedEmergencyItem.
 */
public class TrustMeEmergencyItem extends SwipeableItem<TrustMeEmergencyItem.ViewHolder> {

    /** Which buttons the row shows; null shows none. */
    public enum Buttons {
        ACCEPT_DECLINE,
        REQUEST_ACCESS
    }

    /**
     * Both are set in the constructor; bindView reads the batch for its color, and the accessors
     * return both as given.
     */
    public final ShareBatch shareBatch;
    public final Share share;
    /**
     * The display fields start as null or false and stay so until a setter runs; bindView treats
     * null text as empty.
     */
    public CharSequence items;
    public ShareRecipient sender;
    public CharSequence status;
    public CharSequence waitingPeriod;
    /**
     * Defaults to false, so the content area stays disabled unless setContentEnabled(true) is
     * called.
     */
    public boolean contentEnabled = false;
    public boolean invitation = false;
    public CharSequence title;
    public Buttons buttons;

    public TrustMeEmergencyItem(ShareBatch shareBatch, Share share) {
        this.shareBatch = shareBatch;
        this.share = share;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_emergency_trust_me;
    }

    @Override
    public int getType() {
        // The content view id doubles as this row's view type.
        return R.id.it_emtm_content;
    }

    @Override
    public int getSwipeViewId() {
        return R.id.it_emtm_swipe;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull final View v) {
        return new ViewHolder(v);
    }

    /**
     * Each setter returns this, so a row can be built in one chain. No setter rebinds, so changes
     * show only at the next bindView.
     */
    public TrustMeEmergencyItem setItems(CharSequence items) {
        this.items = items;
        return this;
    }

    public TrustMeEmergencyItem setSender(ShareRecipient sender) {
        this.sender = sender;
        return this;
    }

    public TrustMeEmergencyItem setStatus(CharSequence status) {
        this.status = status;
        return this;
    }

    public TrustMeEmergencyItem setWaitingPeriod(CharSequence waitingPeriod) {
        this.waitingPeriod = waitingPeriod;
        return this;
    }

    public TrustMeEmergencyItem setContentEnabled(boolean contentEnabled) {
        this.contentEnabled = contentEnabled;
        return this;
    }

    public TrustMeEmergencyItem setInvitation(boolean invitation) {
        this.invitation = invitation;
        return this;
    }

    public TrustMeEmergencyItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public TrustMeEmergencyItem setButtons(@Nullable Buttons buttons) {
        this.buttons = buttons;
        return this;
    }

    /** Rows with buttons sort before rows without, then by sender name. */
    @Override
    public String getRecipientKey() {
        // The order value is the prefix of the key. For example, a row with buttons from sender
        // "Ann" gets RECEIVED_V5_BUTTONS's order followed by "Ann"; a null sender adds an empty
        // string.
        EmergencySortingOrder order = buttons != null ? EmergencySortingOrder.RECEIVED_V5_BUTTONS : EmergencySortingOrder.RECEIVED_V5_NO_BUTTONS;
        return order.getOrder() + (sender == null ? "" : sender.getRecipientName());
    }

    @Override
    public void bindView(@NonNull ViewHolder holder, @NonNull List<?> payloads) {
        // The superclass binding runs before this row's own views are set.
        super.bindView(holder, payloads);

        final Context context = holder.contentView.getContext();

        // getColorInt can return null, and then colorAccent tints the padding, the line and the
        // title.
        Integer color = shareBatch.getColorInt();
        if (color == null) {
            color = ContextCompat.getColor(context, R.color.colorAccent);
        }
        holder.colorPaddingView.setBackgroundColor(color);
        holder.colorLineView.setBackgroundColor(color);

        // TITLE
        if (TextUtils.isEmpty(title)) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(color);
            holder.titleView.setText(title);
        }

        // INVITATION
        if (invitation) {
            holder.invitationView.setVisibility(View.VISIBLE);
            final IconicsDrawable icon = Utils.createIconDrawable(context, IconFont.Icon.FPB_NOTIFICATION, R.color.share_invitation_title, R.dimen.dp_20);
            holder.invitationView.setCompoundDrawables(icon, null, null, null);
        } else {
            holder.invitationView.setVisibility(View.GONE);
        }

        // RECEIVED FROM:
        holder.receivedFromView.setText(context.getString(R.string.ReceivedFrom) + ":");
        // With no sender, the avatar and name views are not touched.
        if (sender != null) {
            holder.senderAvatarView.setRecipient(sender);
            holder.senderNameView.setText(sender.getRecipientName());
        }

        // ITEMS, STATUS, WAITING PERIOD
        setOptionalText(holder.itemsView, items);
        setOptionalText(holder.statusView, status);
        setOptionalText(holder.waitingPeriodView, waitingPeriod);

        // Only a share whose access is granted opens on a tap.
        holder.contentView.setEnabled(contentEnabled);

        // BUTTONS
        holder.buttonsView.setVisibility(buttons == null ? View.GONE : View.VISIBLE);
        // For example, REQUEST_ACCESS shows the group and only the request button. Null hides the
        // group, and each of the three buttons is still set to GONE.
        holder.acceptButton.setVisibility(buttons == Buttons.ACCEPT_DECLINE ? View.VISIBLE : View.GONE);
        holder.declineButton.setVisibility(buttons == Buttons.ACCEPT_DECLINE ? View.VISIBLE : View.GONE);
        holder.requestAccessButton.setVisibility(buttons == Buttons.REQUEST_ACCESS ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty covers both null and zero-length text, and either one hides the view.
     */
    private static void setOptionalText(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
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
        // The row always reports that it cannot be swiped, even though getSwipeViewId names a
        // swipe view.
        return false;
    }

    /**
     * Holds the row's views, bound by ButterKnife in the constructor. The fields are public so
     * bindView and the click hooks can reach them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.it_emtm_content)
        public View contentView;

        @BindView(R.id.it_emtm_menu)
        public View menuView;

        @BindView(R.id.it_emtm_color_padding)
        public View colorPaddingView;

        @BindView(R.id.it_emtm_color_line)
        public View colorLineView;

        @BindView(R.id.it_emtm_title)
        public TextView titleView;

        @BindView(R.id.it_emtm_invitation)
        public TextView invitationView;

        @BindView(R.id.it_emtm_received_from)
        public TextView receivedFromView;

        @BindView(R.id.it_emtm_sender_avatar)
        public RecipientAvatarView senderAvatarView;

        @BindView(R.id.it_emtm_sender_name)
        public TextView senderNameView;

        @BindView(R.id.it_emtm_items)
        public TextView itemsView;

        @BindView(R.id.it_emtm_status)
        public TextView statusView;

        @BindView(R.id.it_emtm_waiting_period)
        public TextView waitingPeriodView;

        @BindView(R.id.it_emtm_buttons)
        public View buttonsView;

        @BindView(R.id.it_emtm_button_accept)
        public Button acceptButton;

        @BindView(R.id.it_emtm_button_decline)
        public Button declineButton;

        @BindView(R.id.it_emtm_button_request_access)
        public Button requestAccessButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /** A click hook on one view of this row, picked from the holder by view. */
    public abstract static class RowHook extends ViewHook<TrustMeEmergencyItem> {

        /**
         * Each subclass returns the single view that its click hook attaches to.
         */
        public abstract View pick(ViewHolder holder);

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            // Holders of other row types fall back to ViewHook's own target lookup.
            if (viewHolder instanceof ViewHolder) {
                return pick((ViewHolder) viewHolder);
            }
            return super.getTargetView(viewHolder);
        }
    }

    public abstract static class ItemClickHook extends RowHook {
        @Override
        public View pick(ViewHolder holder) {
            // The whole content area, which reacts to taps only when contentEnabled was set.
            return holder.contentView;
        }
    }

    /** The swipe's delete action: the share is turned down and the row goes. */
    public abstract static class RemoveClickHook extends RowHook {
        @Override
        public View pick(ViewHolder holder) {
            // The delete view is found by id in the item view rather than held by the ViewHolder;
            // findViewById returns null if the layout has no such view.
            return holder.itemView.findViewById(R.id.in_sd_delete);
        }
    }

    public abstract static class AcceptClickHook extends RowHook {
        @Override
        public View pick(ViewHolder holder) {
            // Visible only when buttons is ACCEPT_DECLINE.
            return holder.acceptButton;
        }
    }

    public abstract static class DeclineClickHook extends RowHook {
        @Override
        public View pick(ViewHolder holder) {
            // Visible only when buttons is ACCEPT_DECLINE, together with the accept button.
            return holder.declineButton;
        }
    }

    public abstract static class RequestAccessClickHook extends RowHook {
        @Override
        public View pick(ViewHolder holder) {
            // Visible only when buttons is REQUEST_ACCESS.
            return holder.requestAccessButton;
        }
    }

    public abstract static class MenuClickHook extends RowHook {
        @Override
        public View pick(ViewHolder holder) {
            // The menu view is bound in every row, whatever the Buttons value.
            return holder.menuView;
        }
    }
}
