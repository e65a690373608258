package com.dalmetix.android.sync.event.error;

import unnamed.BaseDelegate;

/**
 * Payload-free; the type itself is the whole signal, and the superclass gets null.
 */
public class UpdateAppEvent extends BaseDelegate {

    public UpdateAppEvent() {
        super((Object) null);
    }
}
