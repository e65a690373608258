package com.dalmetix.android.ui.profile;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseDelegate;

/**
 * Event carrying no data; it passes null to its base.
 */
@StabilityInferred(parameters = 1)
public final class LanguageUpdatedEvent extends BaseDelegate {

    public LanguageUpdatedEvent() {
        super((Object) null);
    }
}
