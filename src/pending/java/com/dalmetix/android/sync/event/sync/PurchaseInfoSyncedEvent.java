package com.dalmetix.android.sync.event.sync;

import unnamed.BaseDelegate;

/**
 * No fields; the superclass constructor receives null for every instance.
 */
public class PurchaseInfoSyncedEvent extends BaseDelegate {

    public PurchaseInfoSyncedEvent() {
        super((Object) null);
    }
}
