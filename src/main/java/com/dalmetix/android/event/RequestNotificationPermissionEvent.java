/*
 * Final event class without fields, so it cannot be subclassed, and its only constructor hands
 * null to BaseEvent.
 */
package com.dalmetix.android.event;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;

@StabilityInferred(parameters = 1)
public final class RequestNotificationPermissionEvent extends BaseEvent {
    public RequestNotificationPermissionEvent() {
        super((Object) null);
    }
}
