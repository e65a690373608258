package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.Folder;

public class FolderSavedEvent extends FolderChangedEvent {
    public final Folder folder;

    /**
     * Needs no super call, because FolderChangedEvent's constructor already passes null to
     * BaseEvent.
     */
    public FolderSavedEvent(Folder folder) {
        this.folder = folder;
    }
}
