package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.Folder;

import unnamed.BaseDelegate;

/**
 * Carries the folder that was clicked, as given.
 */
public class FolderClickEvent extends BaseDelegate {
    public final Folder folder;

    public FolderClickEvent(Folder folder) {
        super((Object) null);
        this.folder = folder;
    }
}
