package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Has no payload, so no password value travels with this event.
 */
public class CorrectMasterPasswordEnteredEvent extends BaseDelegate {
    public CorrectMasterPasswordEnteredEvent() {
        super((Object) null);
    }
}
