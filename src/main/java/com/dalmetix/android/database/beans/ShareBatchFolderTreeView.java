/*
 * Maps rows of share_batch_folder_tree_view, a tree string alongside a share group, a folder uuid
 * and a folder id, and carries them across Parcels. It has no getters or setters, so its values
 * come only from ORMLite or the Parcel constructor.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.MultiParcelCreator;

@DatabaseTable(tableName = "share_batch_folder_tree_view")
public class ShareBatchFolderTreeView implements Parcelable {
    public static final Creator<ShareBatchFolderTreeView> CREATOR = new MultiParcelCreator(4);
    @DatabaseField(columnName = "tree")
    private String tree;
    @DatabaseField(columnName = "share_group")
    private String shareGroup;
    @DatabaseField(columnName = "folder_uuid")
    private String folderUuid;
    @DatabaseField(columnName = "folder_id")
    private String folderId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tree);
        dest.writeString(shareGroup);
        dest.writeString(folderUuid);
        dest.writeString(folderId);
    }

    public ShareBatchFolderTreeView() {
    }

    /**
     * Reads in the same order writeToParcel writes: tree, share group, folder uuid, folder id.
     */
    public ShareBatchFolderTreeView(Parcel in) {
        tree = in.readString();
        shareGroup = in.readString();
        folderUuid = in.readString();
        folderId = in.readString();
    }
}
