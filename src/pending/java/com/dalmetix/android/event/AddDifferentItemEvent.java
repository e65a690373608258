package com.dalmetix.android.event;

import com.dalmetix.android.model.ItemType;

import unnamed.BaseDelegate;

/**
 * Carries only the item type to switch to.
 */
public class AddDifferentItemEvent extends BaseDelegate {
    public final ItemType itemType;

    public AddDifferentItemEvent(ItemType itemType) {
        // Passes null to BaseDelegate; the payload lives in the final field below.
        super((Object) null);
        this.itemType = itemType;
    }
}
