package com.dalmetix.android.ui.avatar.event;

import android.graphics.Bitmap;

import unnamed.Holder;

/**
 * Carries an optional bitmap; Holder is given null.
 */
public class ChooseAvatarEvent extends Holder {
    public final Bitmap bitmap;

    public ChooseAvatarEvent(final Bitmap bitmap) {
        super((Object) null);
        this.bitmap = bitmap;
    }
}
