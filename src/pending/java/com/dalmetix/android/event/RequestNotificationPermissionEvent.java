package com.dalmetix.android.event;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseDelegate;

/**
 * Final and without fields, its type alone asks for the notification permission.
 */
@StabilityInferred(parameters = 1)
public final class RequestNotificationPermissionEvent extends BaseDelegate {
    public RequestNotificationPermissionEvent() {
        super((Object) null);
    }
}
