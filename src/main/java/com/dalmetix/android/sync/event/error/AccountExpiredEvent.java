/*
 * An event type with no data of its own: it passes null to BaseEvent, so the class is the only
 * content.
 */
package com.dalmetix.android.sync.event.error;

import unnamed.BaseEvent;

public class AccountExpiredEvent extends BaseEvent {

    public AccountExpiredEvent() {
        super((Object) null);
    }
}
