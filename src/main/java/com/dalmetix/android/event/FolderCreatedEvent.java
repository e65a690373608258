/*
 * FolderSavedEvent subtype that adds nothing, with the folder stored by FolderSavedEvent itself.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.Folder;

public class FolderCreatedEvent extends FolderSavedEvent {
    public FolderCreatedEvent(Folder folder) {
        super(folder);
    }
}
