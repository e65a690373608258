package com.dalmetix.android.model;

import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;

import org.joda.time.DateTime;

import java.util.Comparator;

/**
 * How a list of folders and items is sorted: by name A-Z or Z-A, or newest first by last change or
 * by creation. Folders use their own orderings; items sort by name (ignoring case) or by date.
 */
public enum Ordering {
    AZ,
    ZA,
    MODIFIED,
    CREATED;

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

    public Comparator<SecureItem> getSecureItemOrdering() {
        switch (this) {
            case ZA:
                return SecureItem.ORDERING_A_Z.reverse();
            case MODIFIED:
                return com.google.common.collect.Ordering.<DateTime>natural().reverse().nullsLast()
                        .onResultOf(SecureItem::getLastModifiedDate);
            case CREATED:
                return com.google.common.collect.Ordering.<DateTime>natural().reverse().nullsLast()
                        .onResultOf(SecureItem::getCreatedDate);
            default:
                return SecureItem.ORDERING_A_Z;
        }
    }
}
