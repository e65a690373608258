package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemShare;
import com.dalmetix.android.database.beans.ShareBatch;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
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

    /**
     * Active items that one batch holds more than once under the same uuid (a received item
     * stored twice), one list per uuid.
     */
    public List<List<SecureItem>> getDuplicatedSecureItemsAtShare() throws DataException {
        Map<String, List<SecureItem>> byBatchAndUuid = new LinkedHashMap<>();
        try {
            Dao<SecureItem, ?> itemDao = databaseHelper.getDao(SecureItem.class);
            for (SecureItemShare link : dao.queryBuilder().where().eq("active", new SelectArg(true)).query()) {
                SecureItem item = link.getSecureItem();
                if (item == null || link.getShareBatch() == null) {
                    continue;
                }
                itemDao.refresh(item);
                if (!item.isActive() || item.getUuid() == null) {
                    continue;
                }
                String key = link.getShareBatch().getShareGroup() + "/" + item.getUuid();
                List<SecureItem> group = byBatchAndUuid.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    byBatchAndUuid.put(key, group);
                }
                group.add(item);
            }
        } catch (SQLException e) {
            throw new DataException(e);
        }
        List<List<SecureItem>> duplicates = new ArrayList<>();
        for (List<SecureItem> group : byBatchAndUuid.values()) {
            if (group.size() > 1) {
                duplicates.add(group);
            }
        }
        return duplicates;
    }

    /** Keeps the earliest created item of each duplicate group and deletes the others. */
    public void deleteDuplicatedItems(SecureItemBll secureItemBll) throws DataException {
        new com.dalmetix.android.service.DuplicateSecureItemRemover(this, secureItemBll).execute();
    }
}
