/*
 * Event holding one ItemType in a final field, unlike SecureItemChooseResultEvent, which carries
 * an item rather than a type.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.model.ItemType;

import unnamed.BaseEvent;

public class SecureItemChooseEvent extends BaseEvent {
    public final ItemType itemType;
    public SecureItemChooseEvent(ItemType itemType) {
        super((Object) null);
        this.itemType = itemType;
    }
}
