package com.dalmetix.android.log.logentries;

import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;

import unnamed.AppLog;

/**
 * A share-sync trace about one batch: log writes the step's message to the app's log, with the
 * batch, the share and the size of the payload set before (the payload itself is not written).
 */
public final class LogentriesShareBatch {
    private final ShareBatch batch;
    private Share share;
    private String payload;

    public LogentriesShareBatch(ShareBatch batch) {
        this.batch = batch;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void log(String message) {
        AppLog.info("share batch %s (group %s), share %s, payload %d chars: %s",
                batch == null ? null : batch.getUuid(),
                batch == null ? null : batch.getShareGroup(),
                share == null ? null : share.getUuid(),
                payload == null ? 0 : payload.length(),
                message);
    }
}
