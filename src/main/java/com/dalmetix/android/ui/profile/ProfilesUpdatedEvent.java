/*
 * A payload-free event that Profiles.reload posts after a successful rebuild.
 */
package com.dalmetix.android.ui.profile;

import unnamed.BaseEvent;

public class ProfilesUpdatedEvent extends BaseEvent {
    public ProfilesUpdatedEvent() {
        super((Object) null);
    }
}
