/*
 * An event type with no data of its own: it passes null to BaseEvent, so the class is the only
 * content.
 */
package com.dalmetix.android.sync.event.sync;

import unnamed.BaseEvent;

public class PurchaseInfoSyncedEvent extends BaseEvent {

    public PurchaseInfoSyncedEvent() {
        super((Object) null);
    }
}
