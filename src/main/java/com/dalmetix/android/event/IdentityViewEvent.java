/*
 * Event carrying one UserIdentity in a final field, while BaseEvent receives null rather than the
 * identity.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.UserIdentity;

import unnamed.BaseEvent;

public class IdentityViewEvent extends BaseEvent {
    public final UserIdentity identity;

    public IdentityViewEvent(UserIdentity identity) {
        super((Object) null);
        this.identity = identity;
    }
}
