/*
 * Builds one list row describing a share batch, with its color, name, sync state, recipients,
 * items and the user's permission. Callers create the item with a ShareBatch, set display values
 * through chained setters, and bindView then writes everything into a ViewHolder. ButterKnife
 * fills the holder's fields in its constructor. The three abstract resolver classes return one
 * specific view of this row's holder, so hook subclasses can target the content, delete or menu
 * view. For any other holder type they defer to ViewHook.
 */
package com.dalmetix.android.ui.share.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.widget.RecipientsView;
import com.dalmetix.android.utils.Utils;

import java.util.List;

import com.dalmetix.android.adapter.item.BaseItem;
import unnamed.ItemAdapter;
import unnamed.StyledText;
import unnamed.ViewHook;

public class SharedByMeItem extends BaseItem<SharedByMeItem.ViewHolder> implements ItemAdapter.Swipeable {

    /**
     * Final and set only by the constructor. bindView reads its color, nickname and sync fields on
     * every bind.
     */
    public final ShareBatch shareBatch;
    public CharSequence itemsText;
    public Permission permission;
    public List<ShareRecipient> recipients;
    /**
     * Defaults to false, so swiping is enabled unless a caller turns it off.
     */
    public boolean swipeDisabled;
    /**
     * No setter sets this field, so callers assign it directly. When it is null, bindView removes
     * any left-side drawable from the items text.
     */
    public Drawable itemsDrawable;

    public SharedByMeItem(ShareBatch shareBatch) {
        this.shareBatch = shareBatch;
    }

    /**
     * Each setter returns this, so calls can chain, e.g. new
     * SharedByMeItem(batch).setItemsText(t).setPermission(p).
     */
    public SharedByMeItem setSwipeDisabled(boolean swipeDisabled) {
        this.swipeDisabled = swipeDisabled;
        return this;
    }

    public SharedByMeItem setItemsText(CharSequence itemsText) {
        this.itemsText = itemsText;
        return this;
    }

    public SharedByMeItem setPermission(Permission permission) {
        this.permission = permission;
        return this;
    }

    public SharedByMeItem setRecipients(List<ShareRecipient> recipients) {
        this.recipients = recipients;
        return this;
    }

    @Override
    public int getType() {
        // The content view's id serves as this item's type value.
        return R.id.it_shbm_content;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_shared_by_me;
    }

    @Override
    @NonNull
    public ViewHolder createViewHolder(@NonNull View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(@NonNull ViewHolder holder, @NonNull List<?> payloads) {
        super.bindView(holder, payloads);
        // The context is taken from the bound view, so colors and strings resolve against the
        // row's own resources.
        Context context = holder.contentView.getContext();
        Integer color = shareBatch.getColorInt();

        // A batch without its own color falls back to the accent color. This means the padding,
        // line and name are painted in every case.
        if (color == null) {
            color = ContextCompat.getColor(context, R.color.colorAccent);
        }

        holder.colorPaddingView.setBackgroundColor(color);
        holder.colorLineView.setBackgroundColor(color);

        holder.nameView.setTextColor(color);
        holder.nameView.setText(shareBatch.getNickname());

        String syncText;
        IconicsDrawable syncIcon;

        // A synchronized batch shows a 16dp check-mark icon and no text. Otherwise the percentage
        // appears as text with no icon, e.g. 75 becomes "75%".
        if (shareBatch.isSynchronized()) {
            holder.inSyncValueView.setText(null);
            syncText = null;
            syncIcon = Utils.createIconDrawable(context, IconFont.Icon.FPB_CHECK_MARK, R.color.accent, R.dimen.dp_16);
        } else {
            syncText = shareBatch.getSynchronizedPercentage() + "%";
            syncIcon = null;
        }

        // Swipe follows the flag on every bind, so a recycled row never keeps an earlier setting.
        holder.swipeLayout.setSwipeEnabled(!swipeDisabled);

        holder.inSyncValueView.setText(syncText);
        // Passing a null drawable in the non-synchronized case clears a check mark left on a
        // recycled row.
        holder.inSyncValueView.setCompoundDrawables(syncIcon, null, null, null);

        // The label is the localized recipients string followed by a colon.
        String sentTo = context.getString(R.string.Recipients) + ":";
        holder.sentToView.setText(sentTo);

        holder.recipientsView.setRecipients(recipients);

        holder.itemsView.setText(itemsText);
        holder.itemsView.setCompoundDrawables(itemsDrawable, null, null, null);

        // Both branches set visibility, so a reused row never keeps the permission line from
        // another item. A non-null permission shows the localized label followed by ": " and then
        // the short localized permission text, both passed to StyledText to build the displayed
        // text.
        if (permission != null) {
            holder.permissionView.setVisibility(View.VISIBLE);
            StyledText styledText = new StyledText(context.getString(R.string.YourPermission) + ": ", permission.toLocalizedStringShort(context));
            holder.permissionView.setText(styledText.build(context));
        } else {
            holder.permissionView.setVisibility(View.GONE);
        }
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
        return R.id.it_shbm_swipe;
    }

    /**
     * The annotated ids match those the generated binding looks up. ButterKnife.bind in the
     * constructor fills all these fields before any bindView call.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.it_shbm_swipe)
        public SwipeLayout swipeLayout;
        @BindView(R.id.it_shbm_content)
        public View contentView;
        @BindView(R.id.it_shbm_color_padding)
        public View colorPaddingView;
        @BindView(R.id.it_shbm_color_line)
        public View colorLineView;
        @BindView(R.id.in_sd_delete)
        public View deleteView;
        @BindView(R.id.it_shbm_name)
        public TextView nameView;
        @BindView(R.id.it_shbm_menu)
        public View menuView;
        @BindView(R.id.it_shbm_in_sync_label)
        public TextView inSyncLabelView;
        @BindView(R.id.it_shbm_in_sync_value)
        public TextView inSyncValueView;
        @BindView(R.id.it_shbm_sent_to)
        public TextView sentToView;
        @BindView(R.id.it_shbm_recipients)
        public RecipientsView recipientsView;
        @BindView(R.id.it_shbm_items)
        public TextView itemsView;
        @BindView(R.id.it_shbm_permission)
        public TextView permissionView;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Subclasses extend this to attach behavior to the row's content area.
     */
    abstract static public class ContentViewResolver extends ViewHook<SharedByMeItem> {

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            // Only this item's own holder type has these fields. Other holders are passed on to
            // ViewHook's default lookup.
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).contentView;
            }
            return super.getTargetView(viewHolder);
        }
    }

    /**
     * Targets the view bound to in_sd_delete, an id that the SharedWithMeItem row also uses for
     * its delete view.
     */
    abstract static public class DeleteViewResolver extends ViewHook<SharedByMeItem> {

        @Nullable
        @Override
        public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).deleteView;
            }
            return super.getTargetView(viewHolder);
        }
    }

    /**
     * Targets the menu view, for subclasses that respond on it.
     */
    abstract static public class MenuViewResolver extends ViewHook<SharedByMeItem> {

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
