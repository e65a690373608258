/*
 * Event bundling a ShareBatch with raw lists of items and recipients, all set once in the
 * constructor. The base event receives null.
 */
package com.dalmetix.android.ui.share.event;

import com.dalmetix.android.database.beans.ShareBatch;

import java.util.ArrayList;

import unnamed.BaseEvent;

public class AddItemsToShareEvent extends BaseEvent {
    public final ArrayList items;
    public final ShareBatch batch;
    public final ArrayList recipients;

    public AddItemsToShareEvent(final ShareBatch batch, final ArrayList items, final ArrayList recipients) {
        super((Object) null);
        this.batch = batch;
        this.items = items;
        this.recipients = recipients;
    }
}
