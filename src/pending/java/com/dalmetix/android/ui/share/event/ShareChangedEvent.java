package com.dalmetix.android.ui.share.event;

import unnamed.BaseDelegate;

/**
 * Carries no payload and only signals that a share changed.
 */
public class ShareChangedEvent extends BaseDelegate {
    public ShareChangedEvent() {
        super((Object) null);
    }
}
