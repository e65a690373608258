/*
 * Event pairing an ItemType with a Folder, both stored in final fields exactly as passed, while
 * the constructor gives BaseEvent null.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.model.ItemType;

import unnamed.BaseEvent;

public class ItemTypeAddEvent extends BaseEvent {
    public final ItemType itemType;
    public final Folder folder;

    public ItemTypeAddEvent(ItemType itemType, Folder folder) {
        super((Object) null);
        this.itemType = itemType;
        this.folder = folder;
    }
}
