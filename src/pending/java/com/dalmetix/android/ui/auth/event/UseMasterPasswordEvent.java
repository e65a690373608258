package com.dalmetix.android.ui.auth.event;

import unnamed.BaseDelegate;

/**
 * Carries no data. It is passed to the event bus when the secure database is closed, on biometric
 * error or failure in autofill mode, and after repeated PIN failures.
 */
public class UseMasterPasswordEvent extends BaseDelegate {

    public UseMasterPasswordEvent() {
        super((Object) null);
    }

}
