/*
 * Event that holds the chosen Avatar in a public final field; BaseEvent receives null.
 */
package com.dalmetix.android.ui.avatar.event;

import com.dalmetix.android.ui.avatar.Avatar;

import unnamed.BaseEvent;

public class AvatarChosenEvent extends BaseEvent {
    public final Avatar avatar;

    public AvatarChosenEvent(final Avatar avatar) {
        super((Object) null);
        this.avatar = avatar;
    }
}
