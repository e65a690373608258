/*
 * Binds one deleted secure item to a recycle bin list row: the base model binds first, then the
 * row gets a selected or plain background, the item's name, its formatted deletion date and a
 * readable type label.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.RecoverSecureItem;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.v6.ui.settings.recycle.item.RecycleBinItem$ViewHolder;

import java.util.List;

public final class RecycleBinItemModel2 extends RecycleBinItemModel {

    public final RecoverSecureItem item;

    /**
     * Starts as the item's hashCode widened to long, so equal items get equal ids until setItemId
     * replaces it.
     */
    public long itemId;

    public RecycleBinItemModel2(RecoverSecureItem item) {
        this.item = item;
        itemId = item.hashCode();
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public void setItemId(long id) {
        itemId = id;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        RecycleBinItem$ViewHolder h = (RecycleBinItem$ViewHolder) holder;
        Intrinsics.checkNotNullParameter(h, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The base binding runs before the row-specific fields are filled.
        super.bindViewHolder(h, payloads);
        Context context = h.getContentView().getContext();
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selection look.
        if (isSelected()) {
            h.getContentView().setBackgroundResource(R.drawable.im_row_seletcted);
        } else {
            h.getContentView().setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        TextView tvName = h.tvName;
        if (tvName != null) {
            tvName.setText(item.getName());
            TextView tvDate = h.tvDate;
            if (tvDate != null) {
                // A missing deletion date shows an empty string rather than leaving stale text in
                // the view.
                tvDate.setText(item.getDeletedDate() != null ? DateFormatter.format(context, item.getDeletedDate()) : "");
                ItemType from = ItemType.from(item.getSecureItemType());
                TextView tvItemType = h.tvItemType;
                if (tvItemType != null) {
                    // An unrecognised type, where ItemType.from gives null, shows the raw type
                    // string instead of a localized name.
                    tvItemType.setText(from != null ? context.getResources().getString(from.getNameId()) : item.getSecureItemType());
                } else {
                    // Each unbound view throws UninitializedPropertyAccessException; views are
                    // checked in the order name, date, type, so earlier fields may already be set
                    // when a later one fails.
                    Intrinsics.throwUninitializedPropertyAccessException("tvItemType");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvDate");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvName");
            throw null;
        }
    }
}
