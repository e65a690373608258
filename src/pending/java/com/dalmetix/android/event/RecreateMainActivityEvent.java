package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Has no fields, so the event type alone asks for the activity to be recreated.
 */
public class RecreateMainActivityEvent extends BaseDelegate {
    public RecreateMainActivityEvent() {
        super((Object) null);
    }
}
