/*
 * Immutable event that carries a single container id; the constructor passes null to the base
 * event and rejects a null id through the non-null check.
 */
package com.dalmetix.android.v6.ui.sharing.event;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.BaseEvent;

@StabilityInferred(parameters = 1)
public final class EditShareEventV6 extends BaseEvent
{
    public final String containerId;

    public EditShareEventV6(String containerId) {
        super(null);
        Intrinsics.checkNotNullParameter(containerId, "containerId");
        this.containerId = containerId;
    }
}
