/*
 * An event type with no data of its own: it passes null to BaseEvent, so the class is the only
 * content.
 */
package com.dalmetix.android.sync.event.error;

import unnamed.BaseEvent;

public class CredentialsErrorEvent extends BaseEvent {

    public CredentialsErrorEvent() {
        super((Object) null);
    }
}
