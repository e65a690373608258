package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.SecureItem;

import unnamed.BaseDelegate;

/**
 * Carries the secure item that was chosen, as given.
 */
public class SecureItemChooseResultEvent extends BaseDelegate {
    public final SecureItem secureItem;

    public SecureItemChooseResultEvent(SecureItem secureItem) {
        super((Object) null);
        this.secureItem = secureItem;
    }
}
