package com.dalmetix.android.ui.auth.event;

import unnamed.BaseDelegate;

/**
 * Carries no data; the event type alone is the signal.
 */
public class UseFingerprintEvent extends BaseDelegate {

    public UseFingerprintEvent() {
        super((Object) null);
    }

}
