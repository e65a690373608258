package com.dalmetix.android.v6.remote_config;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseDelegate;

/**
 * Carries no state of its own and passes null to the BaseDelegate constructor.
 */
@StabilityInferred(parameters = 1)
public final class Pb6OnlyRemoteConfigChangedEvent extends BaseDelegate {

    public Pb6OnlyRemoteConfigChangedEvent() {
        super((Object) null);
    }
}
