package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * An abstract common type for the identity saved and removed events.
 */
public abstract class IdentityChangedEvent extends BaseDelegate {
    public IdentityChangedEvent() {
        super((Object) null);
    }
}
