/*
 * Event holding a single SecureItem in a final field, whose constructor passes null, not the item,
 * to BaseEvent.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.SecureItem;

import unnamed.BaseEvent;

public class SecureItemChooseResultEvent extends BaseEvent {
    public final SecureItem secureItem;

    public SecureItemChooseResultEvent(SecureItem secureItem) {
        super((Object) null);
        this.secureItem = secureItem;
    }
}
