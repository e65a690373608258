/*
 * Stores one share batch's items inside a single database batch. The batch's existing links are
 * read first into a set of item ids. Then each entry of items is handled in turn: an inactive item
 * is deactivated and skipped. An active one is saved, gets a new link if the set lacks its id, and
 * has its field rows rebuilt from itemData.
 */
package unnamed;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.SecureItemShare;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.database.bll.SecureItemBll;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * The batch of ShareSyncManager.updateSecureItems: stores the changed items of a share batch. An
 * active item is saved with its data (keyed by the item's uuid) and linked to the batch when it is
 * not linked yet; an inactive one is deactivated.
 */
public final class BatchCallback implements Callable<Void> {
    private final ShareSyncManager manager;
    private final SecureItemShareDao itemShares;
    private final ShareBatch batch;
    /**
     * The key of an entry here picks the item's field map in itemData.
     */
    private final Map<String, SecureItem> items;
    private final Map<String, Map<String, Object>> itemData;

    public BatchCallback(ShareSyncManager manager, SecureItemShareDao itemShares, ShareBatch batch, Map items,
            Map itemData, ShareRepository shareRepository) {
        this.manager = manager;
        this.itemShares = itemShares;
        this.batch = batch;
        this.items = items;
        this.itemData = itemData;
    }

    @Override
    public Void call() throws Exception {
        SecureItemBll secureItemBll = ShareSyncManager.getSecureItemBll();
        SecureItemDataDao secureItemDataDao = ShareSyncManager.getSecureItemDataDao();
        // Links are keyed by the item's id; a link without an item is only logged.
        Set<String> linkedIds = new HashSet<>();
        // The set is built once and not updated in the loop, so two entries with the same item id
        // would each get a new link.
        for (SecureItemShare link : (List<SecureItemShare>) itemShares.findSharesByBatch(batch)) {
            if (link.getSecureItem() != null) {
                linkedIds.add(link.getSecureItem().getId());
            } else {
                Logger2.debug("Found empty secure item share: %s", manager.getGson().toJson(link));
            }
        }
        for (Map.Entry<String, SecureItem> entry : items.entrySet()) {
            SecureItem item = entry.getValue();
            // An inactive item is not saved, linked or given data rows.
            if (!item.isActive()) {
                secureItemBll.deactivate(item, true);
                continue;
            }
            secureItemBll.save(item);
            if (!linkedIds.contains(item.getId())) {
                SecureItemShare link = new SecureItemShare();
                // Each new link gets a random UUID id, is active and is stamped with the current
                // created and modified dates.
                link.setId(UUID.randomUUID().toString());
                link.setShareBatch(batch);
                link.stampCreatedDate();
                link.stampLastModifiedDate();
                link.setActive(true);
                link.setSecureItem(item);
                itemShares.insert(link);
            }
            // Looked up by the map key, not the item id; with no entry, no data rows are built for
            // the item.
            Map<String, Object> data = itemData.get(entry.getKey());
            if (data != null) {
                List<SecureItemData> rows = new ArrayList<>(data.size());
                for (Map.Entry<String, Object> field : data.entrySet()) {
                    SecureItemData row = new SecureItemData();
                    row.setIdentifier(field.getKey());
                    // Values become strings with String.valueOf, e.g. 3 becomes "3" and true
                    // becomes "true". A null value stays null rather than becoming "null".
                    row.setValue(field.getValue() == null ? null : String.valueOf(field.getValue()));
                    row.setSecureItem(item);
                    row.setActive(true);
                    row.setCreatedDateNow();
                    row.setLastModifiedDateNow();
                    rows.add(row);
                }
                // All rows built for the item go over in one call; an empty field map gives an
                // empty list.
                secureItemDataDao.synchronizeItemData(item, rows);
            }
        }
        return null;
    }
}
