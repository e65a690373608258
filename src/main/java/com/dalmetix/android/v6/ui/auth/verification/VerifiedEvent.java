/*
 * Event with no payload of its own; it passes null to the base event.
 */
package com.dalmetix.android.v6.ui.auth.verification;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;

@StabilityInferred(parameters = 1)
public final class VerifiedEvent extends BaseEvent {
    public VerifiedEvent() {
        super((Object) null);
    }
}
