/*
 * A Parcelable wrapper that carries one Folder, written and read as a nested parcelable.
 */
package com.dalmetix.android.ui.folder;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmetix.android.database.beans.Folder;

import unnamed.ParcelCreator;

public class ParentFolder implements Parcelable {

    /**
     * ParcelCreator is given 22; the constructor that reads from a Parcel is ParentFolder(Parcel).
     */
    public static final Creator<ParentFolder> CREATOR = new ParcelCreator(22);

    public final Folder folder;

    public ParentFolder(Folder folder) {
        this.folder = folder;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.folder, flags);
    }

    public ParentFolder(Parcel in) {
        // Folder's class loader is passed so the nested parcelable can be rebuilt.
        this.folder = in.readParcelable(Folder.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
