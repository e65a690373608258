package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.ShareBatch;

import unnamed.BaseEvent;

/**
 * Asks for the item picker of the given share (the main screen's pane shows ShareAddItemsFragment).
 */
public class ShareAddItemsEvent extends BaseEvent {
    public final ShareBatch shareBatch;

    public ShareAddItemsEvent(ShareBatch shareBatch) {
        super((Object) null);
        this.shareBatch = shareBatch;
    }
}
