package unnamed;

import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.ui.history.HistoryListItem;

/**
 * The history lists' small functions, picked by kind: 8 gives an entry's creation date (the key
 * the lists sort by) and 9 makes the list row of an entry; 28 gives the id of a field's item (the
 * security score's ignored items).
 */
public final class IndexedFunction implements com.google.common.base.Function, io.reactivex.functions.Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 8:
                return ((History) input).getCreatedDate();
            case 9:
                return new HistoryListItem((History) input);
            case 28:
                return ((SecureItemData) input).getSecureItem().getId();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
