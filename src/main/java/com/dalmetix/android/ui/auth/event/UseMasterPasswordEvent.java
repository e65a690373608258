/*
 * Event with no fields, posted by FingerprintFragment, FingerprintAuthCallback and PinLoginTask.
 */
package com.dalmetix.android.ui.auth.event;

import unnamed.BaseEvent;

public class UseMasterPasswordEvent extends BaseEvent {

    public UseMasterPasswordEvent() {
        super((Object) null);
    }

}
