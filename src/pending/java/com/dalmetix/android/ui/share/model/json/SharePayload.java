package com.dalmetix.android.ui.share.model.json;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import unnamed.FolderFunction;
import unnamed.FolderJsonFunction;
import com.google.gson.annotations.SerializedName;

public class SharePayload {

    /**
     * New payloads carry this number. isCurrentVersion compares a received payload against it, so
     * raising it makes payloads written with the old value read as not current.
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

    public final void setSharedFolders(List sharedFolders) {
        // Lists.transform returns a lazy view. The function runs on each element read, later
        // changes to the source list show through, and add on the view is unsupported.
        this.sharedFolders = Lists.transform(sharedFolders, new FolderJsonFunction(29));
    }

    public final void setSharedRootFolders(List sharedRootFolders) {
        this.sharedRootFolders = Lists.transform(sharedRootFolders, new FolderFunction(29));
    }

    public final void replaceSharedRootFolders(ArrayList sharedRootFolders) {
        // Stored as given, with no conversion and no copy.
        this.sharedRootFolders = sharedRootFolders;
    }
}
