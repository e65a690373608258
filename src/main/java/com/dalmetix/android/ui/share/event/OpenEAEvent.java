/*
 * Event object for BaseEvent consumers that carries one itemName string in a public final field;
 * the BaseEvent constructor receives null.
 */
package com.dalmetix.android.ui.share.event;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.BaseEvent;

@StabilityInferred(parameters = 0)
public final class OpenEAEvent extends BaseEvent {
    public final String itemName;

    public OpenEAEvent(String itemName) {
        super((Object) null);
        Intrinsics.h(itemName, "itemName");
        this.itemName = itemName;
    }
}
