/*
 * Event with no fields, whose constructor only passes null to BaseEvent.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class SecureItemsRefreshEvent extends BaseEvent {
    public SecureItemsRefreshEvent() {
        super((Object) null);
    }
}
