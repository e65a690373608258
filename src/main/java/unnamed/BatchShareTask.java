/*
 * Reconciles a share batch's rows against a list of secure items, or writes folder inserts and
 * updates, inside one batch run. The two constructors fill the same fields for the two kinds: the
 * share one leaves updates null, the folder one leaves batch null. For shares, the given items'
 * ids are gathered first. The batch's stored rows are then walked to set their active flag and
 * index them by item id. Rows are created only afterwards, for items that had none.
 */
package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemShare;
import com.dalmetix.android.database.beans.ShareBatch;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The share sync's batch writes, picked by kind. 7: the given secure items become the batch's
 * shared items (each item keeps one row per batch: the given items' rows are made active, created
 * when missing, the other rows become inactive). 8: the new folders of a shared folder tree are
 * inserted and the changed ones updated.
 */
public final class BatchShareTask extends BatchTask {
    private final int kind;
    private final OrmRepository repository;
    private final ShareBatch batch;
    private final Collection items;
    private final Collection updates;

    public BatchShareTask(SecureItemShareDao shareDao, ShareBatch batch, List secureItems, int kind) {
        this.kind = kind;
        this.repository = shareDao;
        this.batch = batch;
        this.items = secureItems;
        this.updates = null;
    }

    public BatchShareTask(Collection insertFolders, int kind, OrmRepository folderRepository, Collection updateFolders) {
        this.kind = kind;
        this.repository = folderRepository;
        this.batch = null;
        this.items = insertFolders;
        this.updates = updateFolders;
    }

    @Override
    public void run() throws DataException {
        // Kind 8 inserts every folder in items before updating the ones in updates; any other kind
        // takes the share path below.
        if (kind == 8) {
            for (Folder folder : (Collection<Folder>) items) {
                repository.insert(folder);
            }
            for (Folder folder : (Collection<Folder>) updates) {
                repository.update(folder);
            }
            return;
        }
        SecureItemShareDao shareDao = (SecureItemShareDao) repository;
        Set<String> ids = new HashSet<>();
        for (SecureItem item : (Collection<SecureItem>) items) {
            ids.add(item.getId());
        }
        // Item id to its stored row; the insert loop reads it to tell which items already have a
        // row.
        HashMap<String, SecureItemShare> rows = new HashMap<>();
        for (SecureItemShare share : (List<SecureItemShare>) shareDao.findSharesByBatch(batch)) {
            // A row whose secure item is null has no id to match, so it is left as it is.
            if (share.getSecureItem() == null) {
                continue;
            }
            String itemId = share.getSecureItem().getId();
            rows.put(itemId, share);
            boolean active = ids.contains(itemId);
            // Only rows whose flag changes are stamped and written. Example: rows for A (active)
            // and B (active), items A and C: A is untouched, B turns inactive, and C gets a new
            // row below.
            if (share.isActive() != active) {
                share.setActive(active);
                share.stampLastModifiedDate();
                shareDao.updateShare(share);
            }
        }
        for (SecureItem item : (Collection<SecureItem>) items) {
            if (rows.containsKey(item.getId())) {
                continue;
            }
            SecureItemShare share = new SecureItemShare();
            share.setId(UUID.randomUUID().toString());
            share.setSecureItem(item);
            share.setShareBatch(batch);
            share.setActive(true);
            share.stampCreatedDate();
            share.stampLastModifiedDate();
            shareDao.insert(share);
        }
    }
}
