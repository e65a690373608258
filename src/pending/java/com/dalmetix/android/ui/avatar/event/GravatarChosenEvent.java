package com.dalmetix.android.ui.avatar.event;

import unnamed.Holder;

/**
 * Carries no data. Receiving it finishes the picker activity.
 */
public class GravatarChosenEvent extends Holder {
    public GravatarChosenEvent() {
        super((Object) null);
    }
}
