/*
 * A final event type with no fields that passes null to BaseEvent, so listeners can only tell it
 * apart from other events by its class.
 */
package com.dalmetix.android.sync.event.error;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;

@StabilityInferred(parameters = 1)
public final class RequestPasswordEvent extends BaseEvent {

    public RequestPasswordEvent() {
        super((Object) null);
    }
}
