/*
 * Forms the top-level share document, holding secure items, shared folders, shared root folders
 * and a version number. Items are appended one at a time. setSharedFolders converts Folder beans
 * into FolderJson records and stamps each with the current time. isCurrentVersion checks whether a
 * payload read back carries the same VERSION.
 */
package com.dalmetix.android.ui.share.model.json;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import com.dalmetix.android.database.beans.Folder;
import com.google.gson.annotations.SerializedName;

public class SharePayload {

    /**
     * Each new payload is written with this value, so a payload carrying version 4, for example,
     * fails isCurrentVersion.
     */
    public static final int VERSION = 5;

    @SerializedName("secure_items")
    private List<SecureItemJson> secureItems = new ArrayList<>();

    @SerializedName("shared_folders")
    private List<FolderJson> sharedFolders = new ArrayList<>();

    @SerializedName("shared_root_folders")
    private List<FolderJson> sharedRootFolders = new ArrayList<>();

    @SerializedName("version")
    private int version = VERSION;

    public final void addSecureItem(SecureItemJson item) {
        this.secureItems.add(item);
    }

    public final List getSecureItems() {
        return this.secureItems;
    }

    public final List getSharedFolders() {
        return this.sharedFolders;
    }

    public final List getSharedRootFolders() {
        return this.sharedRootFolders;
    }

    public final boolean isCurrentVersion() {
        return this.version == VERSION;
    }

    /** The share's folders as the recipients read them: each under its id, with its parent's id. */
    public final void setSharedFolders(List sharedFolders) {
        ArrayList<FolderJson> folders = new ArrayList<>();
        // The raw list is cast unchecked, so an element that is not a Folder throws
        // ClassCastException when the loop reaches it.
        for (Folder folder : (List<Folder>) sharedFolders) {
            FolderJson json = new FolderJson();
            json.setUuid(folder.getId());
            json.setFolderId(folder.getId());
            json.setName(folder.getName());
            json.setParentUuid(folder.getParent() != null ? folder.getParent().getId() : null);
            // Inactive folders leave the flag null rather than 0, so getActive returns null for
            // them, not false.
            if (folder.isActive()) {
                json.activate();
            }
            // Each record gets the time of conversion, not the folder's own modification date.
            json.updateLastModifiedDate();
            folders.add(json);
        }
        this.sharedFolders = folders;
    }

    public final void setSharedRootFolders(List sharedRootFolders) {
        // The list is copied, so later changes to the caller's list do not reach the payload;
        // element types are not checked.
        this.sharedRootFolders = new ArrayList<FolderJson>(sharedRootFolders);
    }

    public final void replaceSharedRootFolders(ArrayList sharedRootFolders) {
        // The caller's list object itself is kept, so later changes to it show up in the payload.
        this.sharedRootFolders = sharedRootFolders;
    }
}
