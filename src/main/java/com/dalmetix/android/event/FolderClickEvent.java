/*
 * Event holding one Folder in a final field, whose constructor passes null to BaseEvent.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.Folder;

import unnamed.BaseEvent;

public class FolderClickEvent extends BaseEvent {
    public final Folder folder;

    public FolderClickEvent(Folder folder) {
        super((Object) null);
        this.folder = folder;
    }
}
