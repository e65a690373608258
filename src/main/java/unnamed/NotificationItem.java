/*
 * Adapts one Notification2 to a flexible-adapter row. The row id and view type come from hash
 * codes, and createViewHolder binds the holder's views with ButterKnife once. bindViewHolder then
 * fills those views on every bind.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.v6.model.NotificationSummary;
import com.dalmetix.android.v6.model.NotificationType;
import com.dalmetix.android.v6.ui.message.MessageItemV6$ViewHolder;

import java.util.List;

/**
 * List row for one v6 notification, drawn like a v5 message (item_message): the share or
 * emergency icon, the title and summary (as their localized text when they are known keys) and
 * the date it arrived.
 */
public final class NotificationItem extends AbstractFlexibleItem implements CountedValue {
    public final Notification2 message;
    public long itemId;

    public NotificationItem(Notification2 message) {
        this.message = message;
        // The row id is the hash of the notification's string id, so two ids with equal hashes
        // give the same row id; setItemId can replace it.
        this.itemId = message.id.hashCode();
    }

    @Override
    public int getLayout() {
        return R.layout.item_message;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public int getType() {
        // Every NotificationItem shares one view type, the class's hash code.
        return NotificationItem.class.hashCode();
    }

    /** The swipe layout of the row. */
    @Override
    public int getCount() {
        return R.id.it_ms_swipe;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        MessageItemV6$ViewHolder holder = new MessageItemV6$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, List payloads) {
        MessageItemV6$ViewHolder holder = (MessageItemV6$ViewHolder) viewHolder;
        super.bindViewHolder(holder, payloads);
        Context context = holder.contentView.getContext();
        // Only SHARE and EMERGENCY_ACCESS get an icon; any other type clears the image.
        IconFont.Icon icon = message.type == NotificationType.SHARE ? IconFont.Icon.FPB_SHARE
                : message.type == NotificationType.EMERGENCY_ACCESS ? IconFont.Icon.FPB_EMERGENCY : null;
        holder.iconView.setImageDrawable(icon == null ? null : icon.create(context, R.color.accent, R.dimen.dp_48));
        holder.headlineView.setText(localized(context, message.title));
        setOptionalText(holder.line2View, localized(context, message.summary));
        // With no creation date the third line is hidden; otherwise the date is formatted in the
        // device's date format.
        setOptionalText(holder.line3View, message.created == null ? null : DateFormat.getDateFormat(context).format(message.created));
    }

    private static String localized(Context context, String key) {
        // A key that NotificationSummary knows becomes its string resource; any other text is
        // shown as it is.
        Integer resId = NotificationSummary.resourceIdFor(key);
        return resId != null ? context.getString(resId) : key;
    }

    private static void setOptionalText(TextView view, String text) {
        // Empty or null text hides the view with GONE so the row closes up. Non-empty text sets it
        // VISIBLE again, which a recycled holder needs after an earlier bind hid it.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }
}
