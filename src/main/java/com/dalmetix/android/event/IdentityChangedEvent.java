/*
 * Abstract base extended by IdentityRemovedEvent and IdentitySavedEvent, always passing null to
 * BaseEvent.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public abstract class IdentityChangedEvent extends BaseEvent {
    public IdentityChangedEvent() {
        super((Object) null);
    }
}
