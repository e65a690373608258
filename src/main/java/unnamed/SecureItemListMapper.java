package unnamed;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The active data rows (username, password, ...) of the given items, in the items' order, each
 * row carrying its whole item, for the secure browser to fill a page with (kind 0, the only one).
 */
public final class SecureItemListMapper implements Function<SecureItemDataDao, List<SecureItemData>> {
    public final List items;
    public final int kind;

    public SecureItemListMapper(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public List<SecureItemData> apply(SecureItemDataDao dao) {
        List<SecureItemData> rows = new ArrayList<>();
        for (Object element : items) {
            SecureItem item = (SecureItem) element;
            for (Object row : dao.findActiveByItemId(item.getId())) {
                SecureItemData data = (SecureItemData) row;
                data.setSecureItem(item);
                rows.add(data);
            }
        }
        return rows;
    }
}
