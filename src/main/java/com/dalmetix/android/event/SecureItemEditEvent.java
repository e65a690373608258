/*
 * Event carrying one SecureItem in a final field, stored as given, while BaseEvent receives null
 * rather than the item itself.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.SecureItem;

import unnamed.BaseEvent;

public class SecureItemEditEvent extends BaseEvent {
    public final SecureItem secureItem;

    public SecureItemEditEvent(SecureItem secureItem) {
        super((Object) null);
        this.secureItem = secureItem;
    }
}
