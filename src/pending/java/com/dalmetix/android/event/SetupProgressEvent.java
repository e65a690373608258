package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Has no fields, so the event type alone signals setup progress.
 */
public class SetupProgressEvent extends BaseDelegate {
    public SetupProgressEvent() {
        super((Object) null);
    }
}
