package com.dalmetix.android.v6.mapper;

import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.database.beans.TagItem;
import com.dalmetix.android.database.beans.UserIdentity;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineScopeFactory;
import unnamed.Intrinsics;
import unnamed.MasterPasswordState;
import unnamed.V5ToV6Gateway;

// Forwards changes made to v5 database beans to the v6 gateway, which maps and syncs them in the background.
public abstract class V6SyncMapper {
    /**
     * Nothing happens unless the master password state is active. The bean is stamped as modified
     * before the launch, so the background mapping sees the new date.
     */
    public static void syncFolder(Folder folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        V5ToV6Gateway gateway = new V5ToV6Gateway();
        if (((MasterPasswordState) gateway.getMasterPasswordState()).isActive()) {
            folder.setLastModifiedDateNow();
            // The trailing 3 tells launch to use its defaults in place of the two null arguments.
            CoroutineBuilders.launch(CoroutineScopeFactory.create(gateway.getCoroutineContext()), null, null, new V5ToV6GatewayImpl$mapAndSync$2(gateway, folder, null), 3);
        }
    }

    public static void syncSecureItem(SecureItem secureItem) {
        Intrinsics.checkNotNullParameter(secureItem, "secureItem");
        V5ToV6Gateway gateway = new V5ToV6Gateway();
        if (((MasterPasswordState) gateway.getMasterPasswordState()).isActive()) {
            secureItem.setLastModifiedDateNow();
            CoroutineBuilders.launch(CoroutineScopeFactory.create(gateway.getCoroutineContext()), null, null, new V5ToV6GatewayImpl$mapAndSync$1(gateway, secureItem, null), 3);
        }
    }

    public static void syncTag(Tag tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        V5ToV6Gateway gateway = new V5ToV6Gateway();
        if (((MasterPasswordState) gateway.getMasterPasswordState()).isActive()) {
            tag.setLastModifiedDateNow();
            CoroutineBuilders.launch(CoroutineScopeFactory.create(gateway.getCoroutineContext()), null, null, new V5ToV6GatewayImpl$mapAndSync$4(gateway, tag, null), 3);
        }
    }

    /**
     * Unlike the other methods, neither argument is checked for null. A null tag is skipped, but a
     * null tagItem throws NullPointerException when the state is active.
     */
    public static void syncTagItem(Tag tag, TagItem tagItem) {
        V5ToV6Gateway gateway = new V5ToV6Gateway();
        if (((MasterPasswordState) gateway.getMasterPasswordState()).isActive()) {
            if (tag != null) {
                tag.setLastModifiedDateNow();
            }
            tagItem.setLastModifiedDateNow();
            CoroutineBuilders.launch(CoroutineScopeFactory.create(gateway.getCoroutineContext()), null, null, new V5ToV6GatewayImpl$mapAndSync$3(tag, gateway, tagItem, null), 3);
        }
    }

    public static void syncUserIdentity(UserIdentity userIdentity) {
        Intrinsics.checkNotNullParameter(userIdentity, "userIdentity");
        V5ToV6Gateway gateway = new V5ToV6Gateway();
        if (((MasterPasswordState) gateway.getMasterPasswordState()).isActive()) {
            userIdentity.setLastModifiedDateNow();
            CoroutineBuilders.launch(CoroutineScopeFactory.create(gateway.getCoroutineContext()), null, null, new V5ToV6GatewayImpl$mapAndSync$5(gateway, userIdentity, null), 3);
        }
    }

    /**
     * There is no bean to stamp here, so only the settings-updated job is launched.
     */
    public static void syncSettings() {
        V5ToV6Gateway gateway = new V5ToV6Gateway();
        if (((MasterPasswordState) gateway.getMasterPasswordState()).isActive()) {
            CoroutineBuilders.launch(CoroutineScopeFactory.create(gateway.getCoroutineContext()), null, null, new V5ToV6GatewayImpl$settingsUpdated$1(gateway, null), 3);
        }
    }
}
