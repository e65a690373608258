/*
 * Stores one link between a share group and a Folder as an ORMLite row in share_batch_folder, and
 * carries it across Parcels. The share group and the folder together form a unique combination in
 * the table. equals and hashCode use exactly that pair, so two rows for the same group and folder
 * compare equal whatever their id, dates or active flag. Dates are kept as text that only the
 * stamp methods set, from Clock.now().
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Arrays;

import unnamed.Clock;
import unnamed.MultiParcelCreator;
import unnamed.ObjectUtils;

@DatabaseTable(tableName = "share_batch_folder")
public class ShareBatchFolder implements Parcelable {
    public static final Creator<ShareBatchFolder> CREATOR = new MultiParcelCreator(3);
    @DatabaseField(columnName = "id")
    private String id;
    @DatabaseField(columnName = "share_group", uniqueCombo = true)
    private String shareGroup;
    /**
     * Foreign key to Folder's id column; with foreignAutoRefresh, ORMLite loads the whole Folder
     * when this row is read instead of leaving only its id filled in.
     */
    @DatabaseField(columnName = "folder_id", foreign = true, foreignColumnName = "id", foreignAutoRefresh = true, uniqueCombo = true)
    private Folder folder;
    @DatabaseField(columnName = "folder_uuid")
    private String folderUuid;
    @DatabaseField(columnName = "last_modified_date")
    private String lastModifiedDate;
    @DatabaseField(columnName = "created_date")
    private String createdDate;
    @DatabaseField(columnName = "active")
    private boolean active;

    public ShareBatchFolder() {
    }

    /**
     * Field order must match writeToParcel; the folder is nested as its own Parcelable and read
     * with Folder's class loader.
     */
    public ShareBatchFolder(Parcel in) {
        id = in.readString();
        shareGroup = in.readString();
        folder = in.readParcelable(Folder.class.getClassLoader());
        folderUuid = in.readString();
        lastModifiedDate = in.readString();
        createdDate = in.readString();
        active = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShareGroup() {
        return shareGroup;
    }

    public void setShareGroup(String shareGroup) {
        this.shareGroup = shareGroup;
    }

    public Folder getFolder() {
        return folder;
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    public String getFolderUuid() {
        return folderUuid;
    }

    public void setFolderUuid(String folderUuid) {
        this.folderUuid = folderUuid;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Overwrites the date with Clock.now().toString(); nothing in this class sets either date by
     * itself, so callers have to stamp them.
     */
    public void stampCreatedDate() {
        createdDate = Clock.now().toString();
    }

    public void stampLastModifiedDate() {
        lastModifiedDate = Clock.now().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shareGroup);
        dest.writeParcelable(folder, flags);
        dest.writeString(folderUuid);
        dest.writeString(lastModifiedDate);
        dest.writeString(createdDate);
        dest.writeByte((byte) (active ? 1 : 0));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal rows hash alike; the result depends on
        // Folder's own hashCode.
        return Arrays.hashCode(new Object[]{folder, shareGroup});
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShareBatchFolder that = (ShareBatchFolder) o;
        return ObjectUtils.areEqual(folder, that.folder) && ObjectUtils.areEqual(shareGroup, that.shareGroup);
    }
}
