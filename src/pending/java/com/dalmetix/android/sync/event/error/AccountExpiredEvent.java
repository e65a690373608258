package com.dalmetix.android.sync.event.error;

import unnamed.BaseDelegate;

/**
 * Payload-free event; the superclass constructor always receives null here.
 */
public class AccountExpiredEvent extends BaseDelegate {

    public AccountExpiredEvent() {
        super((Object) null);
    }
}
