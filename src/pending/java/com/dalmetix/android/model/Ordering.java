package com.dalmetix.android.model;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;

import org.joda.time.DateTime;

import java.util.Comparator;

/** How a list of folders and items is sorted: by name (A-Z, Z-A), newest change or newest first. */
public enum Ordering {
    AZ(R.string.SortAZ),
    ZA(R.string.SortZA),
    MODIFIED(R.string.SortModified),
    CREATED(R.string.SortCreated);

    public final int titleRes;

    Ordering(int titleRes) {
        this.titleRes = titleRes;
    }

    public Comparator<Folder> getFolderOrdering() {
        switch (this) {
            case ZA:
                return Folder.ORDERING_Z_A;
            case MODIFIED:
                return Folder.ORDERING_MODIFIED;
            case CREATED:
                return Folder.ORDERING_CREATED;
            default:
                return Folder.ORDERING_A_Z;
        }
    }

    /** The same orders for items; items without a date go last. */
    public Comparator<SecureItem> getSecureItemOrdering() {
        switch (this) {
            case ZA:
                return SecureItem.ORDERING_A_Z.reverse();
            case MODIFIED:
                return com.google.common.collect.Ordering.<DateTime>natural().reverse().<DateTime>nullsLast()
                        .onResultOf(SecureItem::getLastModifiedDate);
            case CREATED:
                return com.google.common.collect.Ordering.<DateTime>natural().reverse().<DateTime>nullsLast()
                        .onResultOf(SecureItem::getCreatedDate);
            default:
                return SecureItem.ORDERING_A_Z;
        }
    }
}
