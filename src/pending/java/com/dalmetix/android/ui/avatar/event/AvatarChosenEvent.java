package com.dalmetix.android.ui.avatar.event;

import com.dalmetix.android.ui.avatar.Avatar;

import unnamed.Holder;

/**
 * Posted when a built-in avatar is picked; the picker activity finishes on it.
 */
public class AvatarChosenEvent extends Holder {
    public final Avatar avatar;

    public AvatarChosenEvent(final Avatar avatar) {
        super((Object) null);
        this.avatar = avatar;
    }
}
