/*
 * Binds one recycled v6 item to a list row: the selection sets the background, then the name,
 * deletion date and type are filled in, each with a fallback when its source is missing.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.v6.database.model.SecureItemV6;
import com.dalmetix.android.v6.ui.settings.recycle.item.RecycleBinItem$ViewHolder;

import java.util.List;

/**
 * A recycled v6 item in the recycle bin list; a recycled folder carries the items below it as
 * children, which are restored or deleted with it.
 */
public final class RecycleBinItem extends RecycleBinItemModel {

    public final SecureItemV6 secureItem;
    public final List<SecureItemV6> children;
    public long itemId;

    public RecycleBinItem(SecureItemV6 secureItem, List<SecureItemV6> children) {
        this.secureItem = secureItem;
        this.children = children;
        // The list id comes from the item id's hash, so it stays the same for the same item
        // whenever the list is rebuilt.
        itemId = secureItem.itemId.hashCode();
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
        super.bindViewHolder(h, payloads);
        Context context = h.getContentView().getContext();
        // Both branches set the background every time, since a reused row holder may still show
        // the previous item's selected state.
        if (isSelected()) {
            h.getContentView().setBackgroundResource(R.drawable.im_row_seletcted);
        } else {
            h.getContentView().setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        // Uses the decrypted content's name, falling back to the stored itemName when there is no
        // decrypted content.
        h.tvName.setText(secureItem.decryptedContent != null ? secureItem.decryptedContent.getName() : secureItem.itemName);
        // An item without deletedAt gets an empty date rather than keeping the text of a reused
        // row.
        h.tvDate.setText(secureItem.deletedAt != null ? DateFormatter.format(context, secureItem.deletedAt) : "");
        ItemType itemType = DomainRuleMapper.toItemType(secureItem.type);
        // A type with no ItemType mapping shows the enum constant's raw name instead of a
        // localized label.
        h.tvItemType.setText(itemType != null ? context.getString(itemType.getNameId()) : secureItem.type.name());
    }
}
