/*
 * An event type with no data of its own: it passes null to BaseEvent, so the class is the only
 * content.
 */
package com.dalmetix.android.sync.event.sync;

import unnamed.BaseEvent;

public class SitesSyncedEvent extends BaseEvent {

    public SitesSyncedEvent() {
        super((Object) null);
    }
}
