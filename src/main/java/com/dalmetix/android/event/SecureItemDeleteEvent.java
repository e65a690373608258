/*
 * Event carrying one SecureItem in a final field, stored unchecked, while its constructor hands
 * BaseEvent null instead of the item.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.SecureItem;

import unnamed.BaseEvent;

public class SecureItemDeleteEvent extends BaseEvent {
    public final SecureItem secureItem;

    public SecureItemDeleteEvent(SecureItem secureItem) {
        super((Object) null);
        this.secureItem = secureItem;
    }
}
