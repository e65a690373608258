package com.dalmetix.android.v6.remote_config;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;
import unnamed.BaseEvent;

/**
 * Carries no state of its own and passes null to the BaseEvent constructor.
 */
@StabilityInferred(parameters = 1)
public final class Pb6OnlyRemoteConfigChangedEvent extends BaseEvent {

    public Pb6OnlyRemoteConfigChangedEvent() {
        super((Object) null);
    }
}
