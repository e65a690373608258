/*
 * Event carrying a Profile, a Folder and the two flags showAll and selectable, each stored in a
 * final field exactly as passed.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.ui.profile.core.Profile;

import unnamed.BaseEvent;

public class FolderChooseEvent extends BaseEvent {
    public final Profile profile;
    public final Folder folder;
    public final boolean showAll;
    public final boolean selectable;

    /**
     * Nothing here is checked, so profile or folder may be null, and BaseEvent receives null.
     */
    public FolderChooseEvent(Profile profile, Folder folder, boolean showAll, boolean selectable) {
        super((Object) null);
        this.profile = profile;
        this.folder = folder;
        this.showAll = showAll;
        this.selectable = selectable;
    }
}
