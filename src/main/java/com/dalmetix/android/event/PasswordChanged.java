/*
 * Final event class with no fields, so it cannot be subclassed, and its constructor passes null to
 * BaseEvent.
 */
package com.dalmetix.android.event;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;

@StabilityInferred(parameters = 1)
public final class PasswordChanged extends BaseEvent {
    public PasswordChanged() {
        super((Object) null);
    }
}
