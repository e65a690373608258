package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.SecureItem;

import unnamed.BaseDelegate;

/**
 * Carries the secure item to view, as given.
 */
public class SecureItemViewEvent extends BaseDelegate {
    public final SecureItem secureItem;

    public SecureItemViewEvent(SecureItem secureItem) {
        super((Object) null);
        this.secureItem = secureItem;
    }
}
