/*
 * Abstract base for folder events, which FolderSavedEvent and FolderDeletedEvent extend,
 * inheriting its null argument.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public abstract class FolderChangedEvent extends BaseEvent {
    public FolderChangedEvent() {
        super((Object) null);
    }
}
