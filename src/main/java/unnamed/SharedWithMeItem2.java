/*
 * Turns one container and the user's membership in it into a row for a flexible adapter. In
 * bindViewHolder, isShared decides the row's look. An accepted membership gives a coloured,
 * swipeable row with items, expiry and a menu. Any other status gives an invitation row with
 * accept and decline buttons. The id and type come from hash codes, and equals and hashCode
 * compare the row's content rather than its id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.ui.sharing.main.item.SharedWithMeItemV6$ViewHolder;

import java.util.List;
import java.util.Objects;

/**
 * List row for one container someone shared with the current user: who shared it, its folders and
 * items, and accept/decline while the invitation is pending. Counterpart of SharedByMeItem2.
 */
public final class SharedWithMeItem2 extends AbstractFlexibleItem implements EmergencyRecipient {
    /**
     * Starts as the container id's hash, widened to long. setItemId can replace it, and equals
     * never looks at it.
     */
    public long id;
    /**
     * The hash code of the class object, so every row of this class shares one type within a run.
     */
    public final int type;
    public final Container container;
    /** The current user's own membership, whose status the buttons change. */
    public final Member share;
    /** The container's owner, shown as the sender; null when not known. */
    public final Member owner;
    public final String foldersNames;
    public final String itemsNames;
    public final String containerId;

    /**
     * container and container.id must be non-null because both are read here. share must be
     * non-null before isShared or equals runs.
     */
    public SharedWithMeItem2(Container container, Member share, Member owner, String folderNames, String itemNames) {
        this.container = container;
        this.share = share;
        this.owner = owner;
        this.foldersNames = folderNames;
        this.itemsNames = itemNames;
        this.containerId = container.id;
        this.type = SharedWithMeItem2.class.hashCode();
        this.id = container.id.hashCode();
    }

    /** Accepted shares open and can be removed; pending ones wait for accept or decline. */
    public boolean isShared() {
        // Any status other than ACCEPTED, such as a pending invitation, counts as not shared.
        return share.status == ContainerStatus.ACCEPTED;
    }

    @Override
    public int getLayout() {
        return R.layout.item_shared_with_me;
    }

    @Override
    public long getItemId() {
        return id;
    }

    @Override
    public void setItemId(long value) {
        this.id = value;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public Member getMember() {
        return share;
    }

    @Override
    public String getContainerName() {
        return container.name;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        SharedWithMeItemV6$ViewHolder holder = new SharedWithMeItemV6$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        SharedWithMeItemV6$ViewHolder holder = (SharedWithMeItemV6$ViewHolder) viewHolder;
        super.bindViewHolder(holder, list);
        Context context = holder.contentView.getContext();

        // The accent colour is the fallback when the container has no colour or one that
        // Color.parseColor rejects. For example, "abc" is logged and the accent kept, while
        // "#336699" replaces it.
        int color = ContextCompat.getColor(context, R.color.colorAccent);
        if (container.color != null && !container.color.isEmpty()) {
            try {
                color = Color.parseColor(container.color);
            } catch (IllegalArgumentException e) {
                Logger2.logException(e, "color: " + container.color);
            }
        }
        holder.colorPaddingView.setBackgroundColor(color);
        holder.colorLineView.setBackgroundColor(color);
        holder.nameView.setTextColor(color);
        holder.nameView.setText(container.name);

        holder.receivedFromView.setText(context.getString(R.string.ReceivedFrom) + ":");
        // Without an owner, the avatar and name are hidden, but the "Received from:" label set
        // above stays visible.
        if (owner == null) {
            holder.senderAvatarView.setVisibility(View.GONE);
            holder.senderNameView.setVisibility(View.GONE);
        } else {
            holder.senderAvatarView.setVisibility(View.VISIBLE);
            holder.senderNameView.setVisibility(View.VISIBLE);
            holder.senderAvatarView.setRecipient(new ShareRecipient(owner.getName(), ShareRecipient.Type.ACCOUNT, Permission.OWNER, false, 0, null, null, false, 248));
            holder.senderNameView.setText(owner.getName());
        }

        // Folders first, then items, each on its own line under the "Items:" label.
        String names = foldersNames == null ? itemsNames : itemsNames == null ? foldersNames : foldersNames + "\n" + itemsNames;
        // For example, folders "Work" with items null gives "Work", and both set gives
        // "Work\nCard". Both null gives null, which hides the view; any pending row hides it too.
        if (TextUtils.isEmpty(names) || !isShared()) {
            holder.itemsView.setVisibility(View.GONE);
        } else {
            String label = context.getString(R.string.Items) + ": ";
            SpannableStringBuilder text = new SpannableStringBuilder(label);
            // Only the label's range, 0 to its length, gets the text colour. The exclusive flags
            // keep the appended names out of the span, so the names keep the view's own colour.
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(names);
            holder.itemsView.setVisibility(View.VISIBLE);
            holder.itemsView.setText(text);
        }

        // Expiry shows only for an accepted share that has a date, formatted in the device's date
        // format.
        if (container.expiration != null && isShared()) {
            holder.expiresView.setText(context.getText(R.string.Expires) + " " + DateFormat.getDateFormat(context).format(container.expiration));
            holder.expiresView.setVisibility(View.VISIBLE);
        } else {
            holder.expiresView.setVisibility(View.GONE);
        }

        boolean shared = isShared();
        holder.swipeLayout.setSwipeEnabled(shared);
        holder.buttonsView.setVisibility(shared ? View.GONE : View.VISIBLE);
        holder.contentView.setEnabled(shared);
        // INVISIBLE rather than GONE keeps the menu's space, so the row's layout does not shift
        // between pending and accepted.
        holder.menuView.setVisibility(shared ? View.VISIBLE : View.INVISIBLE);
        holder.sharingInvitationView.setVisibility(shared ? View.GONE : View.VISIBLE);
        holder.sharingInvitationView.setCompoundDrawables(IconFont.Icon.FPB_NOTIFICATION.create(context, R.color.share_invitation_title, R.dimen.dp_20), null, null, null);
        holder.colorLineView.setVisibility(shared ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharedWithMeItem2)) {
            return false;
        }
        SharedWithMeItem2 that = (SharedWithMeItem2) other;
        // owner and the name strings may be null, but container and share may not. The id is not
        // compared, so rows whose ids were changed can still be equal.
        return container.equals(that.container) && share.equals(that.share) && Objects.equals(owner, that.owner)
                && Objects.equals(foldersNames, that.foldersNames) && Objects.equals(itemsNames, that.itemsNames);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, which keeps the two consistent.
        return Objects.hash(container, share, owner, foldersNames, itemsNames);
    }

    @Override
    public String toString() {
        return "SharedWithMeItemV6(container=" + container + ", share=" + share + ", owner=" + owner + ", foldersNames=" + foldersNames + ", itemsNames=" + itemsNames + ")";
    }
}
