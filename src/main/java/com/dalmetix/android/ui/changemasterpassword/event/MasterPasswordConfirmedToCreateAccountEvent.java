/*
 * Event carrying a master password string; passes null to BaseEvent.
 */
package com.dalmetix.android.ui.changemasterpassword.event;

import unnamed.BaseEvent;

public class MasterPasswordConfirmedToCreateAccountEvent extends BaseEvent {
    /**
     * Stored as given, which may be null.
     */
    public final String masterPassword;

    public MasterPasswordConfirmedToCreateAccountEvent(final String masterPassword) {
        super((Object) null);
        this.masterPassword = masterPassword;
    }
}
