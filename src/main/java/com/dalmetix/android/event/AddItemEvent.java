package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.model.ItemType;

import unnamed.BaseEvent;
import unnamed.BaseEvent;

/**
 * Carries both the previous and the new item type, plus a folder.
 */
public class AddItemEvent extends BaseEvent {
    public final ItemType oldType;
    public final ItemType itemType;
    public final Folder folder;

    public AddItemEvent(ItemType oldType, ItemType itemType, Folder folder) {
        // Passes null to BaseEvent, as most events here do; the data is kept in final fields.
        super((Object) null);
        this.oldType = oldType;
        this.itemType = itemType;
        this.folder = folder;
    }
}
