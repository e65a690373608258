package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.SecureItemShare;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.share.model.ShareStatus;
import com.dalmetix.android.ui.share.model.ShareType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * v5 shares and share batches as the share sync sees them. The reads and writes that
 * ShareRepository already holds are handed on to it; a share batch is deleted by deactivating it
 * with its shares and shared items, a share by removing its row.
 */
public final class ShareBll extends BaseBll<Share> {

    public final SecureDatabaseHelper databaseHelper;
    public final ShareRepository repository;

    public ShareBll(SecureDatabaseHelper databaseHelper) throws DataException {
        super(shareDao(databaseHelper));
        this.databaseHelper = databaseHelper;
        this.repository = new ShareRepository(databaseHelper);
    }

    private static Dao<Share, ?> shareDao(SecureDatabaseHelper helper) throws DataException {
        try {
            return helper.getDao(Share.class);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public SecureDatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    // Shares

    public Share getShareByUuid(String uuid) throws DataException {
        return repository.findShareByUuid(uuid);
    }

    public List<Share> getAllShares() throws DataException {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** All shares of the batch's group, active or not. */
    public List<Share> getShares(ShareBatch batch) throws DataException {
        try {
            return dao.queryBuilder().where().eq(Share.COLUMN_GROUP, new SelectArg(batch.getShareGroup())).query();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** This account's own share of the batch. */
    public Share getMyShare(ShareBatch batch) {
        return repository.findOwnShare(batch);
    }

    /** The active organization-backup share of the batch, or null. */
    public Share getBackupShare(ShareBatch batch) {
        for (Share share : repository.getActiveSharesOfBatch(batch)) {
            if (share.isBackup()) {
                return share;
            }
        }
        return null;
    }

    /**
     * Active shares that still wait to be sent to their receiver: a receiver key is known and the
     * status is reset, waiting or waiting for data.
     */
    public List<Share> getNewShares() throws DataException {
        List<Share> result = new ArrayList<>();
        try {
            for (Share share : dao.queryBuilder().where().eq(Share.COLUMN_ACTIVE, true).query()) {
                ShareStatus status = share.getStatus();
                if (share.getReceiverPk() != null && share.getShareBatch() != null
                    && (status == ShareStatus.RESET || status == ShareStatus.WAITING || status == ShareStatus.WAITING_4_DATA)) {
                    result.add(share);
                }
            }
        } catch (SQLException e) {
            throw new DataException(e);
        }
        return result;
    }

    /** Pending active shares to the receiver in active standard batches of the organization profile. */
    public List<Share> getPendingOrganizationShares(String organizationId, String receiver) throws DataException {
        List<Share> result = new ArrayList<>();
        try {
            List<Share> shares = dao.queryBuilder().where()
                .eq(Share.COLUMN_ACTIVE, true)
                .and().eq(Share.COLUMN_RECEIVER, new SelectArg(receiver))
                .query();
            for (Share share : shares) {
                ShareBatch batch = share.getShareBatch();
                if (share.getStatus() == ShareStatus.PENDING && batch != null && batch.isActive() && batch.isStandard()
                    && organizationId != null && organizationId.equals(batch.getProfileId())) {
                    result.add(share);
                }
            }
        } catch (SQLException e) {
            throw new DataException(e);
        }
        return result;
    }

    public void saveShare(Share share) throws DataException {
        repository.saveShare(share);
    }

    public void updateShare(Share share) {
        repository.updateShare(share);
    }

    public void deleteShare(Share share) throws DataException {
        try {
            dao.delete(share);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** Tells the user of a share whose status changed: a message and a new message count. */
    public void notifyShareChanged(Share share) throws DataException {
        repository.sendShareMessage(share);
    }

    public long countShares(ShareType shareType) throws DataException {
        return repository.countActiveShares(shareType);
    }

    // Share batches

    public ShareBatch getShareBatch(String shareGroup) throws DataException {
        return repository.findShareBatch(shareGroup);
    }

    public ShareBatch findShareBatchByGroup(String shareGroup) throws DataException {
        return repository.findShareBatch(shareGroup);
    }

    public List<ShareBatch> getAllShareBatches() throws DataException {
        try {
            return repository.getShareBatchDao().queryForAll();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public List<ShareBatch> getActiveShares() throws DataException {
        try {
            return repository.getShareBatchDao().queryBuilder().where().eq("active", true).query();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public List<ShareBatch> getActiveOrganizationBackups() throws DataException {
        return repository.getActiveOrganizationBackups();
    }

    /** Active batches whose data file changed since it was last uploaded. */
    public List<ShareBatch> getShareBatchesToUpload() throws DataException {
        List<ShareBatch> result = new ArrayList<>();
        for (ShareBatch batch : getActiveShares()) {
            if (!batch.isFileHashSynced()) {
                result.add(batch);
            }
        }
        return result;
    }

    public void saveShareBatch(ShareBatch batch) throws DataException {
        repository.saveShareBatch(batch);
    }

    public void updateShareBatch(ShareBatch batch) {
        repository.updateShareBatch(batch);
    }

    /**
     * Deactivates the batch, its shares and the items shared through it (an owner's items only
     * lose the link), and the batch's organization when nothing else of it stays active.
     */
    public void deleteShareBatch(ShareBatch batch) throws DataException {
        try {
            new DatabaseTask(4, batch, repository).run();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Ends the sharing of the batch's items: an owner's items only lose their links to the batch,
     * a receiver's copies are deactivated.
     */
    public void deactivateSharedItems(ShareBatch batch) throws DataException {
        if (batch == null) {
            return;
        }
        if (batch.getPermission() == Permission.OWNER) {
            new SecureItemShareDao(databaseHelper, 0).replaceShares(batch, new ArrayList<>());
        } else {
            repository.unshareSecureItems(batch);
        }
    }

    /** Works out the batch's synchronized state from the statuses of its active shares. */
    public void updateStatus(ShareBatch batch) {
        if (batch == null) {
            return;
        }
        List<Share> shares = repository.getActiveSharesOfBatch(batch);
        int shared = 0;
        for (Share share : shares) {
            if (share.getStatus() == ShareStatus.SHARED) {
                shared++;
            }
        }
        batch.setDataSynchronized(!shares.isEmpty() && shared == shares.size());
        batch.setDataSynchronizedPercentage(shares.isEmpty() ? 0 : shared * 100 / shares.size());
    }

    /** Reloads the batch's row, so the stored data file hash is current. */
    public void refreshSharedItems(ShareBatch batch) {
        repository.refreshShareBatch(batch);
    }

    // Secure items of a batch

    /** Every item linked to the batch, active or not. */
    @SuppressWarnings("unchecked")
    public List<SecureItem> getSecureItems(ShareBatch batch) throws DataException {
        List<SecureItem> items = new ArrayList<>();
        try {
            for (SecureItemShare itemShare : (List<SecureItemShare>) new SecureItemShareDao(databaseHelper, 0).findSharesByBatch(batch)) {
                SecureItem item = itemShare.getSecureItem();
                if (item != null) {
                    databaseHelper.getDao(SecureItem.class).refresh(item);
                    items.add(item);
                }
            }
        } catch (SQLException e) {
            throw new DataException(e);
        }
        return items;
    }

    /** The active items shared through the batch. */
    public List<SecureItem> getSharedSecureItems(ShareBatch batch) {
        return repository.getActiveSecureItems(batch);
    }

    /** Replaces the item's data with the received identifier/value pairs. */
    public void saveSecureItemData(SecureItemDataDao dataBll, SecureItem item, Map<String, Object> data) throws DataException {
        List<SecureItemData> list = new ArrayList<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            SecureItemData itemData = new SecureItemData();
            itemData.setId(UUID.randomUUID().toString());
            itemData.setIdentifier(entry.getKey());
            itemData.setValue(entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            itemData.setSecureItem(item);
            itemData.setCreatedDateNow();
            itemData.setLastModifiedDateNow();
            list.add(itemData);
        }
        dataBll.synchronizeItemData(item, list);
    }
}
