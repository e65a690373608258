package com.dalmetix.android.event;

import com.dalmetix.android.model.ItemType;

import unnamed.BaseEvent;
import unnamed.BaseEvent;

/**
 * Carries only the item type to switch to.
 */
public class AddDifferentItemEvent extends BaseEvent {
    public final ItemType itemType;

    public AddDifferentItemEvent(ItemType itemType) {
        // Passes null to BaseEvent; the payload lives in the final field below.
        super((Object) null);
        this.itemType = itemType;
    }
}
