package unnamed;

import com.google.common.base.Optional;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.ui.history.HistoryListItem;

/**
 * The history lists' small functions, picked by kind: 8 gives an entry's creation date (the key
 * the lists sort by) and 9 makes the list row of an entry; 28 gives the id of a field's item (the
 * security score's ignored items). The secure browser's, on the open vault: 7 and 10 give the start
 * page and the search provider the account's channel set (Optional settings), 11 the items with a
 * login address that the address bar suggests.
 */
public final class IndexedFunction implements com.google.common.base.Function, io.reactivex.functions.Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                case 7:
                    return Optional.fromNullable(new SettingsRepository((SecureDatabaseHelper) input).getSetting("start_page_url"));
                case 10:
                    return Optional.fromNullable(new SettingsRepository((SecureDatabaseHelper) input).getSetting("search_provider_url"));
                case 11:
                    return new SecureItemBll((SecureDatabaseHelper) input).getAllActiveWithLoginUrl();
                default:
                    break;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
