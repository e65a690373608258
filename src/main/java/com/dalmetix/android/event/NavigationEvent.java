/*
 * Event holding one ItemType in a final field, whose constructor passes null to BaseEvent.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.model.ItemType;

import unnamed.BaseEvent;

public class NavigationEvent extends BaseEvent {
    public final ItemType itemType;

    public NavigationEvent(ItemType itemType) {
        super((Object) null);
        this.itemType = itemType;
    }
}
