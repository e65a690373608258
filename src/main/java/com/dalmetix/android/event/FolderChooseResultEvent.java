/*
 * Event carrying one Folder in a final field, stored unchecked, while BaseEvent receives null
 * rather than the folder.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.Folder;

import unnamed.BaseEvent;

public class FolderChooseResultEvent extends BaseEvent {
    public final Folder folder;

    public FolderChooseResultEvent(Folder folder) {
        super((Object) null);
        this.folder = folder;
    }
}
