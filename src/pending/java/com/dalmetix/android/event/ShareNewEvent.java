package com.dalmetix.android.event;

import unnamed.BaseEvent;

/**
 * Asks the host to start a new share (ShareNewActivity).
 */
public class ShareNewEvent extends BaseEvent {

    public ShareNewEvent() {
        super((Object) null);
    }
}
