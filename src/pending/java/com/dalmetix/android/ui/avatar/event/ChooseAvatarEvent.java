package com.dalmetix.android.ui.avatar.event;

import android.graphics.Bitmap;

import unnamed.BaseEvent;

/**
 * Carries an optional bitmap; BaseEvent is given null.
 */
public class ChooseAvatarEvent extends BaseEvent {
    public final Bitmap bitmap;

    public ChooseAvatarEvent(final Bitmap bitmap) {
        super((Object) null);
        this.bitmap = bitmap;
    }
}
