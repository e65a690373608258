/*
 * Maps rows of the secure_item_share_by_folder_view table through ORMLite, pairing a share group
 * string with its fully loaded SecureItem. It implements Parcelable so a row can be passed between
 * Android components.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.ParcelCreator;

@DatabaseTable(tableName = "secure_item_share_by_folder_view")
public class SecureItemSharedByFolderView implements Parcelable {
    public static final Creator<SecureItemSharedByFolderView> CREATOR = new ParcelCreator(29);

    @DatabaseField(columnName = "share_group")
    private String shareGroup;

    @DatabaseField(columnName = "secure_item_id", foreign = true, foreignColumnName = "id", foreignAutoRefresh = true)
    private SecureItem secureItem;

    /**
     * ORMLite needs this no-argument constructor to build rows from query results.
     */
    public SecureItemSharedByFolderView() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.secureItem, flags);
        out.writeString(this.shareGroup);
    }

    public SecureItemSharedByFolderView(Parcel in) {
        // SecureItem's class loader is passed so the nested Parcelable can be resolved while
        // unparcelling.
        this.secureItem = (SecureItem) in.readParcelable(SecureItem.class.getClassLoader());
        this.shareGroup = in.readString();
    }
}
