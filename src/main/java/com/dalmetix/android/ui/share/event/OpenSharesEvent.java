/*
 * A BaseEvent holding an itemName string in a public final field, with null passed to the
 * BaseEvent constructor, in the same shape as OpenEAEvent.
 */
package com.dalmetix.android.ui.share.event;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.BaseEvent;

@StabilityInferred(parameters = 0)
public final class OpenSharesEvent extends BaseEvent {
    public final String itemName;

    public OpenSharesEvent(String itemName) {
        super((Object) null);
        Intrinsics.h(itemName, "itemName");
        this.itemName = itemName;
    }
}
