package com.dalmetix.android.sync.event.error;

import unnamed.BaseDelegate;

/**
 * Payload-free event; nothing besides the type is passed to the superclass.
 */
public class CredentialsErrorEvent extends BaseDelegate {

    public CredentialsErrorEvent() {
        super((Object) null);
    }
}
