/*
 * Builds one list row for a share batch received from someone else, with an optional sender, items
 * and expiry text, accept and decline buttons, and an invitation banner. The item holds the
 * ShareBatch and Share it was built with plus display flags that chained setters adjust, and
 * bindView writes them all into a ViewHolder that ButterKnife fills. Swiping is decided by two
 * flags: showing the buttons turns it off, and a lock turns it off on top of that. The five
 * abstract resolver classes return one specific view of this row's holder for hook subclasses. For
 * other holder types they defer to ViewHook.
 */
package com.dalmetix.android.ui.share.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;
import com.dalmetix.android.utils.Utils;

import java.util.List;

import com.dalmetix.android.adapter.item.BaseItem;
import unnamed.ItemAdapter;
import unnamed.ViewHook;

public class SharedWithMeItem extends BaseItem<SharedWithMeItem.ViewHolder> implements ItemAdapter.Swipeable {

    public final ShareBatch shareBatch;
    public final Share share;
    /**
     * Defaults give a plain row: no buttons, content enabled, menu visible, no invitation banner,
     * color line visible, swipe not locked.
     */
    public boolean buttonsShown = false;
    public boolean contentEnabled = true;
    public boolean menuVisible = true;
    public boolean sharingInvitationShown = false;
    public boolean colorLineVisible = true;
    public boolean swipeLocked = false;
    public CharSequence expiresText;
    public CharSequence itemsText;
    public ShareRecipient recipient;
    /**
     * No setter sets this field, so callers assign it directly. When it is null, bindView removes
     * any left-side drawable from the items text.
     */
    public Drawable itemsDrawable;

    public SharedWithMeItem(ShareBatch shareBatch, Share share) {
        this.shareBatch = shareBatch;
        this.share = share;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_shared_with_me;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull View v) {
        return new ViewHolder(v);
    }

    /**
     * Each setter returns this, so calls can chain, e.g. new SharedWithMeItem(batch,
     * share).setButtonsShown(true).setMenuVisible(false).
     */
    public SharedWithMeItem setButtonsShown(boolean buttonsShown) {
        this.buttonsShown = buttonsShown;
        return this;
    }

    public SharedWithMeItem setContentEnabled(boolean contentEnabled) {
        this.contentEnabled = contentEnabled;
        return this;
    }

    public SharedWithMeItem setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
        return this;
    }

    public SharedWithMeItem setExpiresText(CharSequence expiresText) {
        this.expiresText = expiresText;
        return this;
    }

    public SharedWithMeItem setColorLineVisible(boolean colorLineVisible) {
        this.colorLineVisible = colorLineVisible;
        return this;
    }

    public SharedWithMeItem setItemsText(CharSequence itemsText) {
        this.itemsText = itemsText;
        return this;
    }

    public SharedWithMeItem setRecipient(ShareRecipient recipient) {
        this.recipient = recipient;
        return this;
    }

    public SharedWithMeItem setSharingInvitationShown(boolean sharingInvitationShown) {
        this.sharingInvitationShown = sharingInvitationShown;
        return this;
    }

    public SharedWithMeItem setMenuVisible(boolean menuVisible) {
        this.menuVisible = menuVisible;
        return this;
    }

    @Override
    public void bindView(@NonNull ViewHolder holder, @NonNull List<?> payloads) {
        super.bindView(holder, payloads);
        // The context is taken from the bound view, so colors and strings resolve against the
        // row's own resources.
        Context context = holder.contentView.getContext();
        Integer color = shareBatch.getColorInt();

        // A batch without its own color falls back to the accent color for the padding, line and
        // name text.
        if (color == null) {
            color = ContextCompat.getColor(context, R.color.colorAccent);
        }

        holder.colorPaddingView.setBackgroundColor(color);
        holder.colorLineView.setBackgroundColor(color);

        holder.nameView.setTextColor(color);

        // The label is the localized received-from string followed by a colon.
        String receivedFrom = context.getString(R.string.ReceivedFrom) + ":";
        holder.receivedFromView.setText(receivedFrom);

        // Without a recipient, both the avatar and the sender name are hidden. Otherwise both are
        // shown again, which restores a recycled row that had hidden them.
        if (recipient == null) {
            holder.senderAvatarView.setVisibility(View.GONE);
            holder.senderNameView.setVisibility(View.GONE);
        } else {
            holder.senderAvatarView.setVisibility(View.VISIBLE);
            holder.senderNameView.setVisibility(View.VISIBLE);
            holder.senderAvatarView.setRecipient(recipient);
            holder.senderNameView.setText(recipient.getRecipientName());
        }

        holder.nameView.setText(shareBatch.getNickname());

        // TextUtils.isEmpty is true for null and for empty text, so the view is hidden when there
        // is nothing to show. The text is still set in that case, which clears old text from a
        // reused row.
        holder.itemsView.setVisibility(TextUtils.isEmpty(itemsText) ? View.GONE : View.VISIBLE);
        holder.itemsView.setText(itemsText);
        holder.itemsView.setCompoundDrawables(itemsDrawable, null, null, null);

        holder.expiresView.setVisibility(TextUtils.isEmpty(expiresText) ? View.GONE : View.VISIBLE);
        holder.expiresView.setText(expiresText);

        // Showing the accept and decline buttons disables swiping. Otherwise swiping is
        // re-enabled, so a reused row does not stay locked.
        if (buttonsShown) {
            holder.swipeLayout.setSwipeEnabled(false);
            holder.buttonsView.setVisibility(View.VISIBLE);
        } else {
            holder.swipeLayout.setSwipeEnabled(true);
            holder.buttonsView.setVisibility(View.GONE);
        }

        // This runs after the button branch so a lock wins. For example, buttonsShown false and
        // swipeLocked true first enable swipe, then disable it here.
        if (swipeLocked) {
            holder.swipeLayout.setSwipeEnabled(false);
        }

        holder.contentView.setEnabled(contentEnabled);
        // INVISIBLE hides the menu but keeps its space in the layout. The other toggles use GONE
        // and give the space up.
        holder.menuView.setVisibility(menuVisible ? View.VISIBLE : View.INVISIBLE);
        holder.sharingInvitationView.setVisibility(sharingInvitationShown ? View.VISIBLE : View.GONE);

        // The 20dp notification icon is created on every bind, whether or not the banner is
        // visible.
        IconicsDrawable iconicsDrawable = Utils.createIconDrawable(context, IconFont.Icon.FPB_NOTIFICATION, R.color.share_invitation_title, R.dimen.dp_20);
        holder.sharingInvitationView.setCompoundDrawables(iconicsDrawable, null, null, null);

        // Visibility is set after the background color. A hidden line still has its color updated
        // for later binds.
        holder.colorLineView.setVisibility(colorLineVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getType() {
        // The content view's id serves as this item's type value.
        return R.id.it_shwm_content;
    }

    @Override
    public boolean isSelectable() {
        // Rows of this type return false for selection.
        return false;
    }

    public ShareBatch getShareBatch() {
        return shareBatch;
    }

    @Override
    public int getSwipeId() {
        // Gives the id of the SwipeLayout inside this row's layout.
        return R.id.it_shwm_swipe;
    }

    public Share getShare() {
        return share;
    }

    /**
     * The annotated ids match those the generated binding looks up. ButterKnife.bind in the
     * constructor fills all these fields before any bindView call.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.it_shwm_swipe)
        public SwipeLayout swipeLayout;
        @BindView(R.id.it_shwm_content)
        public View contentView;
        @BindView(R.id.in_sd_delete)
        public View deleteView;
        @BindView(R.id.it_shwm_color_padding)
        public View colorPaddingView;
        @BindView(R.id.it_shwm_color_line)
        public View colorLineView;
        @BindView(R.id.it_shwm_share_invitation)
        public TextView sharingInvitationView;
        @BindView(R.id.it_shwm_name)
        public TextView nameView;
        @BindView(R.id.it_shwm_menu)
        public View menuView;
        @BindView(R.id.it_shwm_received_from)
        public TextView receivedFromView;
        @BindView(R.id.it_shwm_sender_avatar)
        public RecipientAvatarView senderAvatarView;
        @BindView(R.id.it_shwm_sender_name)
        public TextView senderNameView;
        @BindView(R.id.it_shwm_items)
        public TextView itemsView;
        @BindView(R.id.it_shwm_expires)
        public TextView expiresView;
        @BindView(R.id.it_shwm_buttons)
        public View buttonsView;
        @BindView(R.id.it_shwm_button_accept)
        public View acceptButton;
        @BindView(R.id.it_shwm_button_deny)
        public View declineButton;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Targets the view bound to in_sd_delete, an id that the SharedByMeItem row also uses for its
     * delete view.
     */
    abstract static public class DeleteViewResolver extends ViewHook<SharedWithMeItem> {

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            // Only this item's own holder type has these fields. Other holders are passed on to
            // ViewHook's default lookup.
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).deleteView;
            }
            return super.getTargetView(viewHolder);
        }
    }

    /**
     * Targets the accept button inside the buttons container. bindView shows that container only
     * when buttonsShown is set.
     */
    abstract static public class AcceptViewResolver extends ViewHook<SharedWithMeItem> {

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).acceptButton;
            }
            return super.getTargetView(viewHolder);
        }
    }

    /**
     * Targets the view bound to it_shwm_button_deny.
     */
    abstract static public class DeclineViewResolver extends ViewHook<SharedWithMeItem> {

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).declineButton;
            }
            return super.getTargetView(viewHolder);
        }
    }

    /**
     * Targets the content view, whose enabled state follows contentEnabled.
     */
    abstract static public class ContentViewResolver extends ViewHook<SharedWithMeItem> {

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).contentView;
            }
            return super.getTargetView(viewHolder);
        }
    }

    /**
     * Targets the menu view, which bindView may make invisible through menuVisible.
     */
    abstract static public class MenuViewResolver extends ViewHook<SharedWithMeItem> {

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).menuView;
            }
            return super.getTargetView(viewHolder);
        }
    }

}
