package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Has no payload; the event type alone is the signal.
 */
public class RecycleBinEvent extends BaseDelegate {
    public RecycleBinEvent() {
        super((Object) null);
    }
}
