/*
 * Marker event with no payload, whose constructor passes null to BaseEvent.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class RecycleBinEvent extends BaseEvent {
    public RecycleBinEvent() {
        super((Object) null);
    }
}
