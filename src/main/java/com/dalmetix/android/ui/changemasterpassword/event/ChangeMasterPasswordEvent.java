/*
 * Event with no payload; passes null to the BaseEvent constructor.
 */
package com.dalmetix.android.ui.changemasterpassword.event;

import unnamed.BaseEvent;

public class ChangeMasterPasswordEvent extends BaseEvent {

    public ChangeMasterPasswordEvent() {
        super((Object) null);
    }
}
