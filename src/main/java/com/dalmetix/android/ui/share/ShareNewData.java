/*
 * Carries the state of a share being created across a Parcel: the shared-items choice, items,
 * profile, folders and recipients.
 */
package com.dalmetix.android.ui.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.SharedItems;

import java.util.ArrayList;
import java.util.List;

import unnamed.MultiParcelCreator;

public class ShareNewData implements Parcelable {

    public static final Parcelable.Creator<ShareNewData> CREATOR = new MultiParcelCreator(5);
    public SharedItems sharedItems;
    public ArrayList<SecureItem> secureItems;
    public Profile profile;
    public ArrayList<Folder> folders;
    public ArrayList<ShareRecipient> recipients;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        SharedItems sharedItems = this.sharedItems;
        // A null sharedItems is written as -1, otherwise as its ordinal. The reading side must
        // consume the fields in this same order: the int, secure items, profile, folders,
        // recipients.
        dest.writeInt(sharedItems == null ? -1 : sharedItems.ordinal());
        dest.writeTypedList(this.secureItems);
        dest.writeParcelable(this.profile, flags);
        dest.writeTypedList(this.folders);
        dest.writeTypedList(this.recipients);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
