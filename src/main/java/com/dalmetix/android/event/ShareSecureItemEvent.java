package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.SecureItem;

import unnamed.BaseEvent;

/**
 * Asks to share the given item; the editor closes on it.
 */
public class ShareSecureItemEvent extends BaseEvent {
    public final SecureItem secureItem;

    public ShareSecureItemEvent(SecureItem secureItem) {
        super((Object) null);
        this.secureItem = secureItem;
    }
}
