package com.dalmetix.android.event;

import com.dalmetix.android.ui.share.model.SharedItems;

import unnamed.BaseEvent;

/**
 * Asks the host to open the item editor of a share: its id, what it shares and the ids of the
 * items and folders already in it.
 */
public class ShareEditItemsEvent extends BaseEvent {
    public final String shareId;
    public final SharedItems sharedItems;
    public final String[] itemIds;

    public ShareEditItemsEvent(String shareId, SharedItems sharedItems, String[] itemIds) {
        super((Object) null);
        this.shareId = shareId;
        this.sharedItems = sharedItems;
        this.itemIds = itemIds;
    }
}
