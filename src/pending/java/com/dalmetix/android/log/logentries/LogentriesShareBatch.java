package com.dalmetix.android.log.logentries;

import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;

import unnamed.ShareLog;
import unnamed.ShareLogWriter;

/**
 * A share-sync trace about one batch (the share log entry, ShareLog): log writes it with the step's
 * message, along with the share and payload set before.
 */
public final class LogentriesShareBatch {
    private final ShareLog entry;

    public LogentriesShareBatch(ShareBatch batch) {
        entry = new ShareLog(batch);
    }

    public void setShare(Share share) {
        entry.setShare(share);
    }

    public void setPayload(String payload) {
        entry.setPayload(payload);
    }

    public void log(String message) {
        entry.setMessage(message);
        ShareLogWriter.write(entry);
    }
}
