package com.dalmetix.android.ui.avatar.event;

import unnamed.BaseEvent;

/**
 * Carries no data. Receiving it finishes the picker activity.
 */
public class GravatarChosenEvent extends BaseEvent {
    public GravatarChosenEvent() {
        super((Object) null);
    }
}
