package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemShare;
import com.dalmetix.android.database.beans.ShareBatch;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The links between share batches and secure items (table secure_item_share) as the share sync
 * uses them; the queries SecureItemShareDao already holds are handed on to it.
 */
public final class SecureItemShareBll extends BaseBll<SecureItemShare> {

    public final SecureDatabaseHelper databaseHelper;
    public final SecureItemShareDao itemShares;

    public SecureItemShareBll(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(SecureItemShare.class));
        this.databaseHelper = databaseHelper;
        this.itemShares = new SecureItemShareDao(databaseHelper, 0);
    }

    @SuppressWarnings("unchecked")
    public List<SecureItemShare> getByShareBatch(ShareBatch batch) {
        return itemShares.findSharesByBatch(batch);
    }

    /** Emergency access carries only the user's own items: items shared to the user and organization items are left out. */
    @SuppressWarnings("unchecked")
    public List<SecureItem> excludeNotAllowedItemsForEa(List<SecureItem> items) {
        return itemShares.filterUnsharedItems(items, false);
    }

    /** Links the batch to exactly the given items: missing links are made, links to other items deactivated. */
    public void updateSentSecureItems(ShareBatch batch, List<SecureItem> items) throws DataException {
        try {
            Map<String, SecureItemShare> existing = new HashMap<>();
            for (SecureItemShare link : getByShareBatch(batch)) {
                if (link.getSecureItem() != null) {
                    existing.put(link.getSecureItem().getId(), link);
                }
            }
            Set<String> wanted = new HashSet<>();
            for (SecureItem item : items) {
                wanted.add(item.getId());
                SecureItemShare link = existing.get(item.getId());
                if (link == null) {
                    link = new SecureItemShare();
                    link.setId(UUID.randomUUID().toString());
                    link.setShareBatch(batch);
                    link.setSecureItem(item);
                    link.stampCreatedDate();
                    link.stampLastModifiedDate();
                    link.setActive(true);
                    dao.create(link);
                } else if (!link.isActive()) {
                    link.setActive(true);
                    link.stampLastModifiedDate();
                    itemShares.updateShare(link);
                }
            }
            for (Map.Entry<String, SecureItemShare> entry : existing.entrySet()) {
                SecureItemShare link = entry.getValue();
                if (!wanted.contains(entry.getKey()) && link.isActive()) {
                    link.setActive(false);
                    link.stampLastModifiedDate();
                    itemShares.updateShare(link);
                }
            }
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** Keeps the earliest created copy of an item shared twice into one batch and deactivates the others. */
    public void deleteDuplicatedItems(SecureItemBll secureItemBll) throws DataException {
        try {
            new DatabaseTask(5, itemShares, secureItemBll).run();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
