package unnamed;

import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.bll.SecureItemBll;

import java.sql.SQLException;

/**
 * The v5 secure items of the open database as the developer options save them: an item with its
 * properties, saved as a local change (not from the first sync).
 */
public final class SecureItemRepository {
    private final SecureItemBll bll;

    public SecureItemRepository(SecureDatabaseHelper helper) throws SQLException {
        bll = new SecureItemBll(helper);
    }

    public void saveItem(SecureItem item, SecureItemProperties properties) throws DataException {
        bll.saveItem(item, properties, false);
    }
}
