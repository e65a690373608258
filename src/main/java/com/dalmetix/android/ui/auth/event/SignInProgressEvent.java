/*
 * Event with one final flag, which FingerprintFragment passes straight to updateViewsVisibility.
 */
package com.dalmetix.android.ui.auth.event;

import unnamed.BaseEvent;

public class SignInProgressEvent extends BaseEvent {

    public final boolean inProgress;

    public SignInProgressEvent(boolean inProgress) {
        super((Object) null);
        this.inProgress = inProgress;
    }

}
