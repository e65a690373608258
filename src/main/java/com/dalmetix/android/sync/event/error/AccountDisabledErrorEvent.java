/*
 * An event type with no data of its own: the constructor passes null to BaseEvent, so the class
 * itself is the only content.
 */
package com.dalmetix.android.sync.event.error;

import unnamed.BaseEvent;

public class AccountDisabledErrorEvent extends BaseEvent {

    public AccountDisabledErrorEvent() {
        super((Object) null);
    }
}
