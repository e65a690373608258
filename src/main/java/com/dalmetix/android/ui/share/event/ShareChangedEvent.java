/*
 * Field-less event that serves only as a signal. Its base receives null.
 */
package com.dalmetix.android.ui.share.event;

import unnamed.BaseEvent;

public class ShareChangedEvent extends BaseEvent {
    public ShareChangedEvent() {
        super((Object) null);
    }
}
