package com.dalmetix.android.sync.event.sync;

import unnamed.BaseDelegate;

/**
 * No fields of its own; the superclass always receives null.
 */
public class DatabaseSyncedEvent extends BaseDelegate {

    public DatabaseSyncedEvent() {
        super((Object) null);
    }
}
