/*
 * Event type with no fields of its own; its only constructor passes null to the BaseEvent
 * constructor.
 */
package com.dalmetix.android.v6.domain.secure_item;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;

@StabilityInferred(parameters = 0)
public final class SecureItemUpdatedEvent extends BaseEvent {
    public SecureItemUpdatedEvent() {
        super((Object) null);
    }
}
