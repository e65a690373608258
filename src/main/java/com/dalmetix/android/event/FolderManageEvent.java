/*
 * Event with no fields, whose only constructor passes null to BaseEvent.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class FolderManageEvent extends BaseEvent {
    public FolderManageEvent() {
        super((Object) null);
    }
}
