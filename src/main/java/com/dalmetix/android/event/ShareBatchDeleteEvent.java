/*
 * Event naming a share batch to delete; the field and getBatch give the same reference.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.ShareBatch;

import unnamed.BaseEvent;

public class ShareBatchDeleteEvent extends BaseEvent {

    public final ShareBatch batch;

    public ShareBatchDeleteEvent(final ShareBatch batch) {
        this.batch = batch;
    }

    public ShareBatch getBatch() {
        return this.batch;
    }
}
