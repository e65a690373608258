/*
 * Marker event with no fields, whose constructor hands null to BaseEvent.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class ChooseIconColorStartEvent extends BaseEvent {
    public ChooseIconColorStartEvent() {
        super((Object) null);
    }
}
