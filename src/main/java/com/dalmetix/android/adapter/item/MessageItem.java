/*
 * Presents one Message as a list row. The item names the row layout and builds a holder, and on
 * each bind it sets an icon chosen by message type, the localized headline, and up to two further
 * lines that are hidden when empty. The nested ViewHolder has its views injected by ButterKnife.
 * The item is swipeable and reports a swipe view id. Two abstract finders hand listeners either
 * the content area or the delete view of a message row, deferring to the base finder for other
 * holders.
 */
package com.dalmetix.android.adapter.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Message;
import com.dalmetix.android.database.beans.MessageType;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.utils.Utils;

import java.util.List;

import unnamed.AbstractSimpleItem;
import unnamed.AbstractViewFinder;
import unnamed.TextHelper;
import unnamed.ItemAdapter;

public class MessageItem extends AbstractSimpleItem<MessageItem.ViewHolder> implements ItemAdapter.Swipeable {

    /**
     * The message shown by this row; it is also returned by getMessage.
     */
    public final Message message;

    public MessageItem(final Message message) {
        this.message = message;
    }

    @NonNull
    @Override
    public MessageItem.ViewHolder createViewHolder(@NonNull final View view) {
        return new MessageItem.ViewHolder(view);
    }

    /**
     * Only STANDARD_SHARE and EMERGENCE_ACCESS messages get an icon. For any other type the
     * drawable is null, which clears whatever a recycled holder showed before.
     */
    public final void bindIcon(final MessageItem.ViewHolder holder) {
        @Nullable IconFont.Icon icon = null;
        if (message.getMessageType() == MessageType.STANDARD_SHARE) {
            icon = IconFont.Icon.FPB_SHARE;
        } else if (message.getMessageType() == MessageType.EMERGENCE_ACCESS) {
            icon = IconFont.Icon.FPB_EMERGENCY;
        }
        @Nullable IconicsDrawable iconDrawable = null;
        if (null != icon) {
            // The holder's content view supplies the context for resolving the accent colour and
            // the dp_48 size.
            iconDrawable = Utils.createIconDrawable(holder.contentView.getContext(), icon, R.color.accent, R.dimen.dp_48);
        }
        holder.iconView.setImageDrawable(iconDrawable);
    }

    @Override
    public void bindView(@NonNull final ViewHolder holder, @NonNull final List<?> payloads) {
        // super.bindView runs first, so the base item's binding is applied before these fields are
        // set.
        super.bindView(holder, payloads);
        bindIcon(holder);
        holder.headlineView.setText(message.getLocalizedHeadline());
        final String line2 = message.getLocalizedLine2();
        // Visibility is set on both branches because holders are reused. For example, a message
        // with no second line would otherwise keep showing the previous row's text.
        if (TextHelper.isEmpty(line2)) {
            holder.line2View.setVisibility(View.GONE);
        } else {
            holder.line2View.setVisibility(View.VISIBLE);
            holder.line2View.setText(line2);
        }
        final String line3 = message.getLine3();
        // The third line follows the same rule: an empty value hides the view, anything else shows
        // it with that text.
        if (TextHelper.isEmpty(line3)) {
            holder.line3View.setVisibility(View.GONE);
        } else {
            holder.line3View.setVisibility(View.VISIBLE);
            holder.line3View.setText(line3);
        }
    }

    public Message getMessage() {
        return message;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_message;
    }

    @Override
    public int getType() {
        // The content view's id is also used as this item's type value.
        return R.id.it_ms_content;
    }

    @Override
    public int getSwipeId() {
        return R.id.it_ms_swipe;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.in_sd_delete)
        public View deleteView;
        @BindView(R.id.it_ms_content)
        public ViewGroup contentView;
        @BindView(R.id.it_ms_icon)
        public ImageView iconView;
        @BindView(R.id.it_ms_headline)
        public TextView headlineView;
        @BindView(R.id.it_ms_line2)
        public TextView line2View;
        @BindView(R.id.it_ms_line3)
        public TextView line3View;

        public ViewHolder(final View view) {
            super(view);
            // Fills the @BindView fields from the row view through
            // MessageItem$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lets listeners target a message row's content area. Holders of any other type fall back to
     * the base finder's lookup.
     */
    public abstract static class ContentViewFinder extends AbstractViewFinder<MessageItem> {

        @Nullable
        @Override
        public View findView(@NonNull final RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof MessageItem.ViewHolder) {
                return ((MessageItem.ViewHolder) viewHolder).contentView;
            } else {
                return super.findView(viewHolder);
            }
        }
    }

    /**
     * Same dispatch as ContentViewFinder, but returns the row's delete view.
     */
    public abstract static class DeleteViewFinder extends AbstractViewFinder<MessageItem> {

        @Nullable
        @Override
        public View findView(@NonNull final RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof MessageItem.ViewHolder) {
                return ((MessageItem.ViewHolder) viewHolder).deleteView;
            } else {
                return super.findView(viewHolder);
            }
        }
    }
}
