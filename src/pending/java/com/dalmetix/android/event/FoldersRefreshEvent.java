package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Has no payload; it only asks for the folders to be reloaded.
 */
public class FoldersRefreshEvent extends BaseDelegate {
    public FoldersRefreshEvent() {
        super((Object) null);
    }
}
