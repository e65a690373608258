/*
 * Event whose only payload is a container account id for the receiver, fixed at construction.
 */
package com.dalmetix.android.v6.ui.emergency.event;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;
import unnamed.Intrinsics;

@StabilityInferred(
        parameters = 1
)
public final class EmergencyEditEventV6 extends BaseEvent {
    public final String receiverContainerAccountId;

    public EmergencyEditEventV6(String receiverContainerAccountId) {
        // The base event gets null, so the payload lives only in this subclass's field.
        super((Object) null);
        // A null id throws, so no event exists without a receiver id.
        Intrinsics.checkNotNullParameter(receiverContainerAccountId, "receiverContainerAccountId");
        this.receiverContainerAccountId = receiverContainerAccountId;
    }
}
