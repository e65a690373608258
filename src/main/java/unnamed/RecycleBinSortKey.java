package unnamed;

import com.dalmetix.android.database.beans.RecoverSecureItem;
import com.dalmetix.android.v6.database.model.SecureItemV6;

import com.google.common.base.Function;

/**
 * The recycle bin's sort key of a row (v6 item or v5 recover item): kind 0 the name, 1 the date
 * it was deleted, 2 the item type; names and types lowercased, so case does not affect order.
 */
public final class RecycleBinSortKey implements Function<Object, Comparable> {
    public final int kind;

    public RecycleBinSortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable apply(Object row) {
        if (row instanceof RecycleBinItem) {
            SecureItemV6 item = ((RecycleBinItem) row).secureItem;
            switch (kind) {
                case 0:
                    String name = item.decryptedContent != null ? item.decryptedContent.getName() : item.itemName;
                    return name == null ? "" : name.toLowerCase();
                case 1:
                    return item.deletedAt;
                default:
                    return item.type.name().toLowerCase();
            }
        }
        RecoverSecureItem item = ((RecycleBinItemModel2) row).item;
        switch (kind) {
            case 0:
                return item.getName() == null ? "" : item.getName().toLowerCase();
            case 1:
                return item.getDeletedDate();
            default:
                return item.getSecureItemType().toLowerCase();
        }
    }
}
