package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Has no fields, so the event type alone is the signal.
 */
public class ManageDomainsEvent extends BaseDelegate {
    public ManageDomainsEvent() {
        super((Object) null);
    }
}
