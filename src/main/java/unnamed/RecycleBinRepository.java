package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.bll.KeyValueStore;

import java.sql.SQLException;

/**
 * How many days deleted items stay in the recycle bin: the account's key value
 * "recycle_bin_delete_after_days" (180 while unset, as the sync that empties the bin reads it).
 */
public final class RecycleBinRepository {
    public static final String KEY_DELETE_AFTER_DAYS = "recycle_bin_delete_after_days";
    private static final int DEFAULT_DAYS = 180;

    private final KeyValueStore keyValues;

    public RecycleBinRepository(SecureDatabaseHelper helper) throws SQLException {
        keyValues = new KeyValueStore(helper);
    }

    /** The repository over the open database, made when subscribed. */
    public static ResultSingle<RecycleBinRepository> observe() {
        return ResultFactory.defer(() -> ResultFactory.just(new RecycleBinRepository(SecureDatabaseHelper.getInstance())));
    }

    public int getRetentionDays() {
        String value = keyValues.getStringValue(KEY_DELETE_AFTER_DAYS);
        return value == null || value.trim().isEmpty() ? DEFAULT_DAYS : Integer.parseInt(value);
    }

    public void setRetentionDays(int days) throws DataException {
        keyValues.saveStringValue(KEY_DELETE_AFTER_DAYS, Integer.toString(days));
    }
}
