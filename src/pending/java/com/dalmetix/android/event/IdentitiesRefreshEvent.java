package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Has no payload; it only asks for the identities to be reloaded.
 */
public class IdentitiesRefreshEvent extends BaseDelegate {
    public IdentitiesRefreshEvent() {
        super((Object) null);
    }
}
