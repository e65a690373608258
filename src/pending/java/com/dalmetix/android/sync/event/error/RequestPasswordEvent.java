package com.dalmetix.android.sync.event.error;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseDelegate;

/**
 * No payload; only the event type says what happened.
 */
@StabilityInferred(parameters = 1)
public final class RequestPasswordEvent extends BaseDelegate {

    public RequestPasswordEvent() {
        super((Object) null);
    }
}
