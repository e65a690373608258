/*
 * Marker event without payload, whose constructor hands null to BaseEvent.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class FoldersRefreshEvent extends BaseEvent {
    public FoldersRefreshEvent() {
        super((Object) null);
    }
}
