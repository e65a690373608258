/*
 * Reconciles v5 folders with v6 folder secure items in both directions. When v6 auth is enabled,
 * mapAll first pushes new, newer or recycled v5 folders into the v6 repository through
 * mapFolderToV6. It then writes newer v6 folders back to v5 through updateV5Folder. Finally it
 * deactivates v5 folders whose ids are in the sync download's deleted-id set.
 */
package com.dalmetix.android.v6.mapper.items

import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.SharedStatusV6
import com.dalmetix.android.v6.model.changes.SecureItemChanges
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.v6.sync.SyncV6Download
import unnamed.AuthV6Store
import unnamed.DatabaseHelper
import unnamed.FolderRepository
import unnamed.JsonConverter
import unnamed.Logger
import unnamed.mapToV5Folder
import unnamed.mapToV6

class FoldersMapper(private val authV6Store: AuthV6Store, private val secureItemRepository: SecureItemRepository) {

    private val folders = FolderRepository(DatabaseHelper.getInstance())
    /**
     * Ids the v6 download reported as deleted: mapFolderToV6 skips them and mapAll deactivates
     * their v5 folders.
     */
    private val deletedIds = SyncV6Download.deletedSecureItemIds

    /**
     * Returns (itemId, isShared) only for folders whose v6 shared status disagrees with the v5
     * flag; a missing v5 folder counts as not shared, so a SHARED v6 folder with no v5 row yields
     * (id, true).
     */
    suspend fun mapAll(): List<Pair<String, Boolean>> {
        val map1 = folders.getAll().associateBy { it.id }
        val result = secureItemRepository.getAllFolders()
        val map2 = result.associateBy { it.itemId }.toMutableMap()
        Logger.debug("map folders, v5 size: ${map1.size}, v6 size: ${map2.size}")
        if (authV6Store.isAuthEnabled) {
            val changes = map1.values.mapNotNull { folder ->
                val v6 = map2[folder.id]
                // A v5 folder with no v6 counterpart is carried over only once migrationStatus is
                // known.
                if (v6 != null || authV6Store.migrationStatus != null) {
                    mapFolderToV6(folder, v6)
                } else null
            }
            Logger.debug("map secureItems, v6 changes: ${changes.size}")
            secureItemRepository.insertOrReplace(changes)
            // Merging the stored changes lets the write-back pass below work on the freshly mapped
            // v6 items rather than the loaded ones.
            map2.putAll(changes.associateBy { it.itemId })
        }

        val readOnlyChanges = map2.values
            .map { it to map1[it.itemId] }
            .mapNotNull {
                // The shared comparison below uses the v5 object loaded at the start, not whatever
                // this call saved.
                updateV5Folder(it.second, it.first)
                val newIsShared = when (it.first.sharedStatus) {
                    SharedStatusV6.NOT, SharedStatusV6.UNKNOWN -> false
                    SharedStatusV6.SHARED, SharedStatusV6.SHARED_BY_ME -> true
                }
                if (newIsShared != (it.second?.isShared ?: false)) it.first.itemId to newIsShared else null
            }

        deletedIds
            .mapNotNull { map1[it] }
            .forEach {
                Logger.debug("Deactivate ${it.id}:${it.name}")
                // Only active folders are touched, so an already deactivated folder keeps its old
                // modified date.
                if (it.isActive) {
                    folders.update(it.apply { isActive = false; setLastModifiedDateNow() })
                }
            }

        return readOnlyChanges
    }

    /**
     * Saves v6 over v5 when v5 is missing, v6 is strictly newer, or v6 is recycled (lastAccessed
     * set) while v5 is still active; && binds tighter than ||, so the last clause is one test.
     */
    fun updateV5Folder(v5: Folder?, v6: SecureItemV6) {
        if (v5 == null || v6.modified.after(v5.modified()) || (v6.lastAccessed != null) && v5.isActive) {
            Logger.debug("Mapping to v5 folder ${v6.decryptedContent?.name}: ${v5 == null || v6.modified.after(v5.modified())}, v5.modified: ${v5?.modified()}, v6.modified: ${v6.modified}")
            folders.save(v6.mapToV5Folder())
        }
    }

    /**
     * Returns the v6 item to store, or null when a deleted id, an inactive folder with no v6 copy,
     * or a v6 copy not older than v5 means nothing should change.
     */
    fun mapFolderToV6(v5: Folder, v6: SecureItemV6?): SecureItemV6? {
        if (deletedIds.contains(v5.id)) {
            Logger.debug("Skip mapping for deleted on v6 secure item ${v5.id}: ${v5.name}")
            return null
        }

        return if (!v5.isActive && v6 == null) {
            Logger.debug("don't map deleted folder ${v5.name}")
            null
        } else if (!v5.isActive && v6 != null && v6.lastAccessed == null && v6.modified.before(v5.modified())) {
            Logger.debug("Recycle ${v6.decryptedContent?.name}")
            v6.lastAccessed = v5.lastModifiedDateUtc?.toDate()
            v6.changes = SecureItemChanges.recycled(v6)
            v6
        } else if ((v6 == null || v6.modified.before(v5.modified()))) {
            Logger.debug("Mapping to v6 folder ${v5.name}/${v6?.decryptedContent?.name}: ${v6 == null || v6.modified.before(v5.modified())}, v5: ${JsonConverter().toJson(v5)}, v6: $v6")
            v5.mapToV6().also {
                // Diffing against the previous v6 item, null for a new one, records what changed.
                it.changes = SecureItemChanges.diff(v6, it)
            }
        } else {
            null
        }
    }
}
