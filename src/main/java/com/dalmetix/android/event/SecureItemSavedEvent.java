/*
 * Event storing a SecureItem in a final field, and the parent of SecureItemCreatedEvent, while
 * BaseEvent receives null.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.SecureItem;

import unnamed.BaseEvent;

public class SecureItemSavedEvent extends BaseEvent {
    public final SecureItem secureItem;

    public SecureItemSavedEvent(SecureItem secureItem) {
        super((Object) null);
        this.secureItem = secureItem;
    }
}
