package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.ShareBatch;

import unnamed.BaseEvent;

/**
 * Asks for the share editor on the given share.
 */
public class ShareEditEvent extends BaseEvent {
    public final ShareBatch shareBatch;

    public ShareEditEvent(ShareBatch shareBatch) {
        super((Object) null);
        this.shareBatch = shareBatch;
    }
}
