/*
 * A list row for a v5 emergency-access batch sent to one receiver. The constructor fixes
 * everything the row shows and derives an id and a sort key. Binding colours the row with the
 * batch colour, titles it by share status, and shows the receiver, the item names, the approve and
 * deny buttons while a request is open, and the access-requested notice. equals and hashCode
 * compare the six constructor inputs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.emergency.model.EmergencySortingOrder;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.ShareStatus;
import com.dalmetix.android.v6.ui.emergency.main.item.SentEmergencyItemV5$ViewHolder;

import java.util.List;
import java.util.Objects;

/**
 * List row for a v5 emergency-access batch the user set up for someone: the receiver, the items,
 * the status, and approve/deny while the receiver asks for access. Counterpart of
 * ReceivedEmergencyItem2.
 */
public final class SentEmergencyItemV5Item extends AbstractFlexibleItem implements CountedValue, EmergencyListItem {
    /**
     * Must be non-null: the constructor reads its uuid.
     */
    public final ShareBatch batch;
    /** The receiver's share, whose status the row shows and the buttons change. */
    public final Share share;
    public final ShareRecipient receiver;
    public final String itemNames;
    /** The receiver asks for access: approve and deny are shown. */
    public final boolean isRequest;
    /** Access was asked for: the notice is shown. */
    public final boolean isRequested;
    /**
     * Starts as the hash of the batch uuid, widened to long, so two rows for one batch uuid start
     * with the same id. setItemId can replace it.
     */
    public long itemId;
    /** Sent rows sort after received ones, an accepted invitation first (as the v6 sent rows). */
    public final String sortKey;

    public SentEmergencyItemV5Item(ShareBatch batch, Share share, ShareRecipient receiver, String itemNames, boolean isRequest, boolean isRequested) {
        this.batch = batch;
        this.share = share;
        this.receiver = receiver;
        this.itemNames = itemNames;
        this.isRequest = isRequest;
        this.isRequested = isRequested;
        this.itemId = batch.getUuid().hashCode();
        // APPROVED picks the accepted order and every other status picks the not-accepted one; the
        // receiver's name, or null without a receiver, is the second part.
        this.sortKey = PathUtils.concatStrings((share.getStatus() == ShareStatus.APPROVED ? EmergencySortingOrder.SENT_V6_ACCEPTED
                : EmergencySortingOrder.SENT_V6_NOT_ACCEPTED).getOrder(), receiver != null ? receiver.name : null);
    }

    @Override
    public final String getSortKey() {
        return sortKey;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_emergency_trusted;
    }

    @Override
    public final long getItemId() {
        return itemId;
    }

    @Override
    public final void setItemId(long id) {
        this.itemId = id;
    }

    @Override
    public final int getType() {
        return R.id.it_emtt_content;
    }

    /** The swipe layout of the row. */
    @Override
    public final int getCount() {
        return R.id.it_emtt_swipe;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        // ButterKnife fills the holder's annotated view fields from this row view before the
        // holder is used.
        SentEmergencyItemV5$ViewHolder holder = new SentEmergencyItemV5$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        SentEmergencyItemV5$ViewHolder h = (SentEmergencyItemV5$ViewHolder) holder;
        super.bindViewHolder(h, payloads);
        Context context = h.contentView.getContext();
        Integer colorInt = batch.getColorInt();
        // A batch with no colour falls back to the accent colour.
        int color = colorInt != null ? colorInt : ContextCompat.getColor(context, R.color.colorAccent);
        h.colorPaddingView.setBackgroundColor(color);
        h.colorLineView.setBackgroundColor(color);

        ShareStatus status = share.getStatus();
        String title = null;
        // PENDING and SHARED show "access granted", APPROVED the accepted invitation, APPROVING
        // the pending one; any other status leaves title null and the title view hidden.
        if (status == ShareStatus.PENDING || status == ShareStatus.SHARED) {
            title = context.getString(R.string.AccessGranted);
        } else if (status == ShareStatus.APPROVED) {
            title = context.getString(R.string.AcceptedInvitation);
        } else if (status == ShareStatus.APPROVING) {
            title = context.getString(R.string.SharePendingInvitation);
        }
        // isEmpty is true for null and also for an empty string resource.
        if (TextUtils.isEmpty(title)) {
            h.titleView.setVisibility(View.GONE);
        } else {
            h.titleView.setVisibility(View.VISIBLE);
            h.titleView.setTextColor(color);
            h.titleView.setText(title);
        }

        h.sentToView.setText(context.getString(R.string.Recipients) + ":");
        if (receiver != null) {
            h.receiverAvatarView.setVisibility(View.VISIBLE);
            h.receiverAvatarView.setRecipient(receiver);
            h.receiverName.setText(receiver.name);
        } else {
            // INVISIBLE keeps the avatar's space in the layout, unlike GONE.
            h.receiverAvatarView.setVisibility(View.INVISIBLE);
            // Cleared so a recycled holder does not keep the previous row's receiver name.
            h.receiverName.setText(null);
        }
        h.itemsView.setText(itemNames);
        // Approve and deny appear only while the receiver is asking for access.
        h.buttonsView.setVisibility(isRequest ? View.VISIBLE : View.GONE);
        if (isRequested) {
            h.accessRequestedView.setVisibility(View.VISIBLE);
            // The bell icon sits at the start of the text, in the first of the four drawable
            // slots.
            h.accessRequestedView.setCompoundDrawables(IconFont.Icon.FPB_NOTIFICATION.create(context, R.color.share_invitation_title, R.dimen.dp_20), null, null, null);
        } else {
            h.accessRequestedView.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SentEmergencyItemV5Item)) {
            return false;
        }
        SentEmergencyItemV5Item item = (SentEmergencyItemV5Item) obj;
        // itemId and sortKey are left out, so setItemId does not change equality; sortKey follows
        // from share and receiver anyway.
        return batch.equals(item.batch) && share.equals(item.share) && Objects.equals(receiver, item.receiver)
                && Objects.equals(itemNames, item.itemNames) && isRequest == item.isRequest && isRequested == item.isRequested;
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields equals compares, so equal rows give equal hashes.
        return Objects.hash(batch, share, receiver, itemNames, isRequest, isRequested);
    }
}
