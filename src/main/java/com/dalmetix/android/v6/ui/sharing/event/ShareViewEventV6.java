/*
 * Event holding an optional container id and item id; bit 1 of the constructor mask forces the
 * container id to null and bit 2 the item id, so mask 3 yields both null.
 */
package com.dalmetix.android.v6.ui.sharing.event;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;

@StabilityInferred(parameters = 1)
public final class ShareViewEventV6 extends BaseEvent
{
    public final String containerId;
    public final String itemId;

    public ShareViewEventV6(int $completeMask, String containerId, String itemId) {
        super(null);
        containerId = (($completeMask & 1) != 0) ? null : containerId;
        itemId = (($completeMask & 2) != 0) ? null : itemId;
        this.containerId = containerId;
        this.itemId = itemId;
    }
}
