package com.dalmetix.android.sync.event.sync;

import unnamed.BaseDelegate;

/**
 * Payload-free; the type alone distinguishes it from the other sync events.
 */
public class ShareSyncedEvent extends BaseDelegate {

    public ShareSyncedEvent() {
        super((Object) null);
    }
}
