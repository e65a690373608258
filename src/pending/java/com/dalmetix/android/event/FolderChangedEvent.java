package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * An abstract common type for the folder saved, created and deleted events.
 */
public abstract class FolderChangedEvent extends BaseDelegate {
    public FolderChangedEvent() {
        super((Object) null);
    }
}
