package com.dalmetix.android.sync.event.error;

import unnamed.BaseDelegate;

/**
 * Carries no data; the superclass gets null, unlike SyncFinishedEvent's throwable.
 */
public class AccountDisabledErrorEvent extends BaseDelegate {

    public AccountDisabledErrorEvent() {
        super((Object) null);
    }
}
