package unnamed;

import com.dalmetix.android.database.beans.ShareBatch;

/** A share log entry about one share batch. */
public final class ShareLog extends ShareLogEntry {

    public final ShareBatch batch;

    public ShareLog(ShareBatch batch) {
        this.batch = batch;
    }
}
