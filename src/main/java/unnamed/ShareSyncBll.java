package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.bll.KeyValueStore;

import java.sql.SQLException;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Marks of the share sync kept in the vault's key/value table: when all shares were last
 * fetched (none yet means the first sync) and when an organization backup was last uploaded.
 */
public final class ShareSyncBll {

    public static final String KEY_BACKUP_SYNC_DATE = "backup_sync_date";

    public final KeyValueStore keyValues;

    public ShareSyncBll(SecureDatabaseHelper databaseHelper) throws SQLException {
        this.keyValues = new KeyValueStore(databaseHelper);
    }

    public boolean isFirstSync() {
        return keyValues.getSharesSyncDate() == null;
    }

    /** Records now as the end of a complete fetch of all share pages. */
    public void markSynced() throws DataException {
        keyValues.saveStringValue(KeyValueStore.KEY_SHARES_SYNC_DATE, DateTime.now(DateTimeZone.UTC).toString());
    }

    /** Forgets both marks, so the next sync fetches everything again. */
    public void reset() throws DataException {
        keyValues.saveStringValue(KeyValueStore.KEY_SHARES_SYNC_DATE, null);
        keyValues.saveStringValue(KEY_BACKUP_SYNC_DATE, null);
    }

    public DateTime getLastBackupSyncTime() {
        String value = keyValues.getStringValue(KEY_BACKUP_SYNC_DATE);
        return value == null || value.isEmpty() ? null : new DateTime(value, DateTimeZone.UTC);
    }

    public void updateLastBackupSyncTime() throws DataException {
        keyValues.saveStringValue(KEY_BACKUP_SYNC_DATE, DateTime.now(DateTimeZone.UTC).toString());
    }
}
