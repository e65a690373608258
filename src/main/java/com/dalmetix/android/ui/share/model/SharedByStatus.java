/*
 * Classifies an item by how it reached the user: a shared item is SHARED even if it is also
 * emergency access, EA applies only to secure items, and null or anything else is NONE.
 */
package com.dalmetix.android.ui.share.model;

import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;

public enum SharedByStatus {

    NONE,
    SHARED,
    EA;

    public static SharedByStatus from(SecureItem secureItem) {
        if (secureItem == null) {
            return NONE;
        }
        if (secureItem.isShared()) {
            return SHARED;
        }
        if (secureItem.isEmergencyAccess()) {
            return EA;
        }
        return NONE;
    }

    public static SharedByStatus from(Folder folder) {
        if (folder == null) {
            return NONE;
        }
        if (folder.isShared()) {
            return SHARED;
        }
        return NONE;
    }
}
