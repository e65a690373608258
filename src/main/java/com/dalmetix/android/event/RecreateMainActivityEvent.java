/*
 * Event without fields, whose only constructor hands null to BaseEvent.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class RecreateMainActivityEvent extends BaseEvent {
    public RecreateMainActivityEvent() {
        super((Object) null);
    }
}
