/*
 * Event without fields, whose constructor only passes null to BaseEvent.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class CollapseToolbarEvent extends BaseEvent {
    public CollapseToolbarEvent() {
        super((Object) null);
    }
}
