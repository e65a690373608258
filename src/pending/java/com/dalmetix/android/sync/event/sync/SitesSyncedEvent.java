package com.dalmetix.android.sync.event.sync;

import unnamed.BaseDelegate;

/**
 * Carries no data of its own; the superclass is given null.
 */
public class SitesSyncedEvent extends BaseDelegate {

    public SitesSyncedEvent() {
        super((Object) null);
    }
}
