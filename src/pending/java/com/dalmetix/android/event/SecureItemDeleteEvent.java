package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.SecureItem;

import unnamed.BaseDelegate;

/**
 * Carries the secure item to delete, as given.
 */
public class SecureItemDeleteEvent extends BaseDelegate {
    public final SecureItem secureItem;

    public SecureItemDeleteEvent(SecureItem secureItem) {
        super((Object) null);
        this.secureItem = secureItem;
    }
}
