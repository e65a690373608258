package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.ShareBatch;

import java.util.List;

import io.reactivex.Maybe;

/**
 * One share batch in the v5 database: its items, and its removal (the share view's delete, and the
 * clean-up once a batch has moved to v6). Works through the v5 share store, {@link ShareRepository}.
 */
public final class ShareBatchHelper {
    public final ShareRepository shareBll;

    public ShareBatchHelper(SecureDatabaseHelper databaseHelper) throws DataException {
        this.shareBll = new ShareRepository(databaseHelper);
    }

    /** A helper over the database once it is open. */
    public static Maybe<ShareBatchHelper> observe() {
        return SecureDatabaseHelper.observeInstance().map(ShareBatchHelper::new);
    }

    /** Every item linked to the batch. */
    public List<SecureItem> getSecureItems(ShareBatch batch) throws DataException {
        return shareBll.getSecureItems(batch);
    }

    /** Ends the sharing of the batch's items: its active items are deactivated. */
    public void removeItems(ShareBatch batch) throws DataException {
        shareBll.unshareSecureItems(batch);
    }

    /** Deactivates the batch and its shares. */
    public void removeBatch(ShareBatch batch) throws DataException {
        shareBll.deleteShares(batch);
        shareBll.deleteBatch(batch);
    }

    /** Removes the batch from v5, with the links of its items. */
    public void deleteBatch(ShareBatch batch) throws DataException {
        shareBll.deleteBatch(batch);
    }
}
