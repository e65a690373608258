/*
 * Event with no fields, whose constructor only passes null to BaseEvent.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class ChangePinEvent extends BaseEvent {
    public ChangePinEvent() {
        super((Object) null);
    }
}
