/*
 * Immutable event holding one required container id; the base event gets null, and a null id is
 * rejected by the non-null check before it is stored.
 */
package com.dalmetix.android.v6.ui.sharing.event;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.BaseEvent;

@StabilityInferred(parameters = 1)
public final class ShareEditEventV6 extends BaseEvent
{
    public final String containerId;

    public ShareEditEventV6(String containerId) {
        super(null);
        Intrinsics.checkNotNullParameter(containerId, "containerId");
        this.containerId = containerId;
    }
}
