/*
 * Maps rows of shared_folders_by_share_group_view, giving a folder's id, uuid, permission text and
 * name next to a share group, and carries them across Parcels. Values come from ORMLite or the
 * Parcel constructor, and folderId is the only one exposed through a getter.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.MultiParcelCreator;

@DatabaseTable(tableName = "shared_folders_by_share_group_view")
public class SharedFoldersByShareGroupView implements Parcelable {
    public static final Creator<SharedFoldersByShareGroupView> CREATOR = new MultiParcelCreator(6);
    @DatabaseField(columnName = "folder_id")
    private String folderId;
    @DatabaseField(columnName = "folder_uuid")
    private String folderUuid;
    @DatabaseField(columnName = "folder_permission")
    private String folderPermission;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "share_group")
    private String shareGroup;

    public String getFolderId() {
        return folderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(folderId);
        dest.writeString(folderUuid);
        dest.writeString(folderPermission);
        dest.writeString(name);
        dest.writeString(shareGroup);
    }

    public SharedFoldersByShareGroupView() {
    }

    /**
     * Field order mirrors writeToParcel; changing one side without the other would shift every
     * later string into the wrong field.
     */
    public SharedFoldersByShareGroupView(Parcel in) {
        folderId = in.readString();
        folderUuid = in.readString();
        folderPermission = in.readString();
        name = in.readString();
        shareGroup = in.readString();
    }
}
