/*
 * Represents one received share batch as a row in a RecyclerView list built on a flexible-item
 * adapter. The constructor captures the batch, the user's share, the sender, the item names, the
 * expiry text and two flags. bindViewHolder then paints the row from those fields each time the
 * adapter binds it, deciding colour, which sender, items and expiry views show, and whether swipe,
 * buttons and menu appear. createViewHolder must run first so ButterKnife has filled the holder's
 * view fields. equals and hashCode cover the same seven constructor fields, so the adapter can
 * tell changed rows from unchanged ones.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.v6.ui.sharing.main.item.SharedWithMeItemV5$ViewHolder;

import java.util.List;
import java.util.Objects;

public final class SharedWithMeItem extends AbstractFlexibleItem implements CountedValue {

    public final ShareBatch shareBatch;
    public final Share userShare;
    public final ShareRecipient sender;
    public final String itemsNames;
    public final String expires;
    /**
     * Chooses between the two row modes in bindViewHolder: a swipeable row with a menu and colour
     * line, or an invitation row with buttons.
     */
    public final boolean isShared;
    /**
     * When true, swipe is forced off whatever isShared says.
     */
    public final boolean disableDelete;

    /**
     * Starts as the batch's hashCode, so items built from equal batches start with the same id;
     * setItemId may replace it, and it takes no part in equals.
     */
    public long itemId;

    /**
     * Fixed at construction; bindViewHolder reads the nickname from the batch again instead of
     * using this copy.
     */
    public final String name;

    public SharedWithMeItem(final ShareBatch b, final Share userShare, final ShareRecipient sender, final String items,
                            final String expires, final boolean isShared, final boolean disableDelete) {
        this.shareBatch = b;
        this.userShare = userShare;
        this.sender = sender;
        this.itemsNames = items;
        this.expires = expires;
        this.isShared = isShared;
        this.disableDelete = disableDelete;

        // The batch must be non-null, since calling hashCode on null throws a
        // NullPointerException.
        this.itemId = b.hashCode();

        this.name = b.getNickname();
    }

    @Override
    public final int getLayout() {
        return R.layout.item_shared_with_me;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder vh, final List payloads) {
        final SharedWithMeItemV5$ViewHolder holder = (SharedWithMeItemV5$ViewHolder) vh;
        super.bindViewHolder(holder, payloads);

        final Context context = holder.contentView.getContext();

        @ColorInt
        Integer color = this.shareBatch.getColorInt();
        if (color == null)
            color = ContextCompat.getColor(context, R.color.colorAccent);

        holder.colorPaddingView.setBackgroundColor(color);
        holder.colorLineView.setBackgroundColor(color);

        holder.nameView.setTextColor(color);

        // The label gets a trailing colon, so "Received from" is shown as "Received from:".
        final String receivedFrom = context.getString(R.string.ReceivedFrom) + ":";
        holder.receivedFromView.setText(receivedFrom);

        // A missing sender hides both the avatar and the name rather than leaving empty views.
        if (this.sender == null) {
            holder.senderAvatarView.setVisibility(View.GONE);
            holder.senderNameView.setVisibility(View.GONE);
        } else {
            holder.senderAvatarView.setVisibility(View.VISIBLE);
            holder.senderNameView.setVisibility(View.VISIBLE);
            holder.senderAvatarView.setRecipient(this.sender);
            holder.senderNameView.setText(this.sender.name);
        }

        holder.nameView.setText(this.shareBatch.getNickname());

        holder.getItemsView().setVisibility(TextUtils.isEmpty(this.itemsNames) ? View.GONE : View.VISIBLE);
        holder.getItemsView().setText(this.itemsNames);
        // The span covers only the label prefix: for "Items: " that is characters 0 to 7, so the
        // appended names keep the view's default text colour.
        if (this.itemsNames == null || this.itemsNames.length() == 0) {
            holder.getItemsView().setVisibility(View.GONE);
        } else {
            final String type = context.getString(R.string.Items) + ": ";
            final SpannableStringBuilder ssb = new SpannableStringBuilder(type);
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(this.itemsNames);
            holder.getItemsView().setVisibility(View.VISIBLE);
            holder.getItemsView().setText(ssb);
        }

        // A null expiry hides the view; otherwise the text reads the label, one space, then the
        // stored value.
        if (this.expires != null) {
            String expiresText = context.getText(R.string.Expires) + " " + this.expires;
            holder.expiresView.setText(expiresText);
            holder.expiresView.setVisibility(View.VISIBLE);
        } else {
            holder.expiresView.setVisibility(View.GONE);
        }

        if (isShared) {
            holder.swipeLayout.setSwipeEnabled(true);
            holder.buttonsView.setVisibility(View.GONE);
        } else {
            holder.swipeLayout.setSwipeEnabled(false);
            holder.buttonsView.setVisibility(View.VISIBLE);
        }

        // Must come after the isShared block, because it overrides the swipe setting made there.
        if (disableDelete)
            holder.swipeLayout.setSwipeEnabled(false);

        // Invitation rows take no content clicks; INVISIBLE rather than GONE keeps the menu's
        // space so the layout does not shift between modes.
        holder.contentView.setEnabled(isShared);
        holder.menuView.setVisibility(isShared ? View.VISIBLE : View.INVISIBLE);
        holder.sharingInvitationView.setVisibility(isShared ? View.GONE : View.VISIBLE);

        final IconicsDrawable drawable = IconFont.Icon.FPB_NOTIFICATION.create(context,
                R.color.share_invitation_title,
                R.dimen.dp_20);
        holder.sharingInvitationView.setCompoundDrawables(drawable, null, null, null);

        holder.colorLineView.setVisibility(isShared ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        // ButterKnife fills the holder's view fields here, which every access in bindViewHolder
        // relies on.
        final SharedWithMeItemV5$ViewHolder holder = new SharedWithMeItemV5$ViewHolder(view);
        butterknife.ButterKnife.bind(holder, view);

        return holder;
    }

    @Override
    public final void setItemId(final long itemId) {
        this.itemId = itemId;
    }

    public final String getName() {
        return name;
    }

    // Id of the swipeable view inside the item layout.
    @Override
    public final int getCount() {
        return R.id.it_shwm_swipe;
    }

    @Override
    public final int getType() {
        // Like getCount, this answers with a view id from the item layout, here the content view.
        return R.id.it_shwm_content;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final boolean equals(final Object o) {
        // userShare is compared with a direct equals call, so it must be non-null; sender,
        // itemsNames and expires may be null on either side.
        if (this == o)
            return true;

        if (!(o instanceof SharedWithMeItem))
            return false;

        final SharedWithMeItem that = (SharedWithMeItem)o;

        ShareBatch b = that.shareBatch;
        if (!this.shareBatch.equals(b))
            return false;

        if (!this.userShare.equals(that.userShare)) return false;

        if (!Objects.equals(this.sender, that.sender))
            return false;
        if (!Objects.equals(this.itemsNames, that.itemsNames))
            return false;
        if (!Objects.equals(this.expires, that.expires))
            return false;

        if (this.isShared != that.isShared)
            return false;

        return this.disableDelete == that.disableDelete;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields equals compares, in the same order, so equal items always get
        // equal hashes; 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        // From 0, the first step leaves just the batch hash, and each later step multiplies by 31
        // before adding.
        final int prime = 31;

        int temp;

        int result = 0;

        result = prime * result + this.shareBatch.hashCode();
        result = prime * result + this.userShare.hashCode();
        result = prime * result + ((this.sender == null) ? 0 : this.sender.hashCode());
        result = prime * result + ((this.itemsNames == null) ? 0 : this.itemsNames.hashCode());
        result = prime * result + ((this.expires == null) ? 0 : this.expires.hashCode());

        temp = this.isShared ? 1231 : 1237;
        result = prime * result + temp;

        temp = this.disableDelete ? 1231 : 1237;
        result = prime * result + temp;

        return result;
    }

    @Override
    public final String toString() {
        // Lists the seven fields that take part in equality; name and itemId are left out.
        StringBuilder builder = new StringBuilder();

        builder.append("SharedWithMeItemV5");
        builder.append("(");
        builder.append("shareBatch").append("=").append(this.shareBatch).append(", ");
        builder.append("userShare").append("=").append(this.userShare).append(", ");
        builder.append("sender").append("=").append(this.sender).append(", ");
        builder.append("itemsNames").append("=").append(this.itemsNames).append(", ");
        builder.append("expires").append("=").append(this.expires).append(", ");
        builder.append("isShared").append("=").append(this.isShared).append(", ");
        builder.append("disableDelete").append("=").append(this.disableDelete);
        builder.append(")");

        return builder.toString();
    }
}
