package com.dalmetix.android.ui.profile;

import unnamed.BaseDelegate;

/**
 * Posted only after a successful reload; carries no data.
 */
public class ProfilesUpdatedEvent extends BaseDelegate {
    public ProfilesUpdatedEvent() {
        super((Object) null);
    }
}
