/*
 * Marker event with no payload, whose constructor gives BaseEvent null.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class CorrectMasterPasswordEnteredEvent extends BaseEvent {
    public CorrectMasterPasswordEnteredEvent() {
        super((Object) null);
    }
}
