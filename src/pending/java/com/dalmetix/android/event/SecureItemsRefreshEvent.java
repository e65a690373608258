package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Has no payload; it only asks for the secure items to be reloaded.
 */
public class SecureItemsRefreshEvent extends BaseDelegate {
    public SecureItemsRefreshEvent() {
        super((Object) null);
    }
}
