package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Has no fields, so the event type alone asks for folder management.
 */
public class FolderManageEvent extends BaseDelegate {
    public FolderManageEvent() {
        super((Object) null);
    }
}
