/*
 * Event carrying a single SecureItem in a final field, stored unchecked, while its constructor
 * passes null to BaseEvent.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.SecureItem;

import unnamed.BaseEvent;

public class SecureItemViewEvent extends BaseEvent {
    public final SecureItem secureItem;

    public SecureItemViewEvent(SecureItem secureItem) {
        super((Object) null);
        this.secureItem = secureItem;
    }
}
