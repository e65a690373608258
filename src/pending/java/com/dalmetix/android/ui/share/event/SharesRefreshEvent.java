package com.dalmetix.android.ui.share.event;

import unnamed.BaseDelegate;

/**
 * Carries no payload and only signals that shares should be refreshed.
 */
public class SharesRefreshEvent extends BaseDelegate {
    public SharesRefreshEvent() {
        super((Object) null);
    }
}
