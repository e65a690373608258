package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.Folder;

import unnamed.BaseDelegate;

/**
 * Carries the folder that was picked, as given.
 */
public class FolderChooseResultEvent extends BaseDelegate {
    public final Folder folder;

    public FolderChooseResultEvent(Folder folder) {
        super((Object) null);
        this.folder = folder;
    }
}
