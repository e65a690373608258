/*
 * Marker event with no payload, whose constructor hands null to BaseEvent.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class SetupProgressEvent extends BaseEvent {
    public SetupProgressEvent() {
        super((Object) null);
    }
}
