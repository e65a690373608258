package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;

import java.util.List;

import io.reactivex.Maybe;

/**
 * The local share store handed to one step of an emergency-access screen's stream: the stream
 * starts from {@link #create()} and flatMaps its work over the task.
 */
public final class ShareTask {
    private final ShareRepository repository;

    private ShareTask(ShareRepository repository) {
        this.repository = repository;
    }

    /** The task is built when subscribed, so the database is opened on the stream's scheduler. */
    public static Maybe<ShareTask> create() {
        return Maybe.fromCallable(() -> new ShareTask(new ShareRepository(SecureDatabaseHelper.getHelper())));
    }

    /** The batch's shared items, sorted A-Z. */
    public List<SecureItem> getSecureItems(ShareBatch batch) throws DataException {
        return repository.getSortedSecureItems(batch);
    }

    public void saveShareBatch(ShareBatch batch) {
        repository.updateShareBatch(batch);
    }

    /** The batch's shares and the batch itself become inactive (the server side is the caller's). */
    public void removeShareBatch(ShareBatch batch) throws DataException {
        for (Share share : repository.getActiveSharesOfBatch(batch)) {
            repository.deactivateShare(share);
        }
        repository.runBatchTasks(batch);
        batch.setActive(false);
        repository.updateShareBatch(batch);
    }
}
