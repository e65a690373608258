package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.SecureItem;

import unnamed.BaseDelegate;

/**
 * Carries the secure item to edit, as given.
 */
public class SecureItemEditEvent extends BaseDelegate {
    public final SecureItem secureItem;

    public SecureItemEditEvent(SecureItem secureItem) {
        super((Object) null);
        this.secureItem = secureItem;
    }
}
