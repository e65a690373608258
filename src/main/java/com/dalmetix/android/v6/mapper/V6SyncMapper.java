package com.dalmetix.android.v6.mapper;

import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.database.beans.TagItem;
import com.dalmetix.android.database.beans.UserIdentity;

import unnamed.Intrinsics;

// Forwards changes made to v5 database beans to the v6 gateway, which maps and syncs them in the background.
public abstract class V6SyncMapper {
    /**
     * Nothing happens unless a v6 session is signed in. The bean is stamped as modified
     * before the launch, so the background mapping sees the new date.
     */
    public static void syncFolder(Folder folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        V5ToV6GatewayImpl gateway = new V5ToV6GatewayImpl();
        if (gateway.isSignedIn()) {
            folder.setLastModifiedDateNow();
            gateway.mapAndSync(folder);
        }
    }

    public static void syncSecureItem(SecureItem secureItem) {
        Intrinsics.checkNotNullParameter(secureItem, "secureItem");
        V5ToV6GatewayImpl gateway = new V5ToV6GatewayImpl();
        if (gateway.isSignedIn()) {
            secureItem.setLastModifiedDateNow();
            gateway.mapAndSync(secureItem);
        }
    }

    public static void syncTag(Tag tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        V5ToV6GatewayImpl gateway = new V5ToV6GatewayImpl();
        if (gateway.isSignedIn()) {
            tag.setLastModifiedDateNow();
            gateway.mapAndSync(tag);
        }
    }

    /**
     * Unlike the other methods, neither argument is checked for null. A null tag is skipped, but a
     * null tagItem throws NullPointerException when the state is active.
     */
    public static void syncTagItem(Tag tag, TagItem tagItem) {
        V5ToV6GatewayImpl gateway = new V5ToV6GatewayImpl();
        if (gateway.isSignedIn()) {
            if (tag != null) {
                tag.setLastModifiedDateNow();
            }
            tagItem.setLastModifiedDateNow();
            gateway.mapAndSync(tag, tagItem);
        }
    }

    public static void syncUserIdentity(UserIdentity userIdentity) {
        Intrinsics.checkNotNullParameter(userIdentity, "userIdentity");
        V5ToV6GatewayImpl gateway = new V5ToV6GatewayImpl();
        if (gateway.isSignedIn()) {
            userIdentity.setLastModifiedDateNow();
            gateway.mapAndSync(userIdentity);
        }
    }

    /**
     * There is no bean to stamp here, so only the settings-updated job is launched.
     */
    public static void syncSettings() {
        V5ToV6GatewayImpl gateway = new V5ToV6GatewayImpl();
        if (gateway.isSignedIn()) {
            gateway.settingsUpdated();
        }
    }
}
