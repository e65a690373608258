/*
 * Field-less event that serves only as a signal. Its base receives null.
 */
package com.dalmetix.android.ui.share.event;

import unnamed.BaseEvent;

public class SharesRefreshEvent extends BaseEvent {
    public SharesRefreshEvent() {
        super((Object) null);
    }
}
