/*
 * Payload-free event whose single constructor passes null to BaseEvent.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class IdentitiesRefreshEvent extends BaseEvent {
    public IdentitiesRefreshEvent() {
        super((Object) null);
    }
}
