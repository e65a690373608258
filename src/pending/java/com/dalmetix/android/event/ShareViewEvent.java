package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.Share;

import unnamed.BaseDelegate;

/**
 * Asks the host to open the read-only view of one share.
 */
public class ShareViewEvent extends BaseDelegate {
    public final Share share;

    public ShareViewEvent(Share share) {
        super((Object) null);
        this.share = share;
    }
}
