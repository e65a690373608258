package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Asks the host to start a new share (ShareNewActivity).
 */
public class ShareNewEvent extends BaseDelegate {

    public ShareNewEvent() {
        super((Object) null);
    }
}
