/*
 * An event type with no data of its own; its constructor passes null to BaseEvent.
 */
package com.dalmetix.android.ui.profile;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;

@StabilityInferred(parameters = 1)
public final class LanguageUpdatedEvent extends BaseEvent {

    public LanguageUpdatedEvent() {
        super((Object) null);
    }
}
