package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.Share;

import unnamed.BaseEvent;

/**
 * Asks the host to open the read-only view of one share.
 */
public class ShareViewEvent extends BaseEvent {
    public final Share share;

    public ShareViewEvent(Share share) {
        super((Object) null);
        this.share = share;
    }
}
