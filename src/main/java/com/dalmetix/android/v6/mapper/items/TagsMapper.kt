/*
 * Synchronises tags between the v5 tag table and v6 secure items fetched as tags, in both
 * directions. With auth enabled, mapAll first converts v5 tags that are new or newer into v6 items
 * through mapTagToV6, either recycling or rebuilding them, and stores the results. It then writes
 * v6 tags back to v5 when v5 lacks them, holds an older copy, or still shows as active a tag
 * recycled in v6. Last, it deletes on both sides the tags whose ids came in the download's deleted
 * secure-item set. The v6 lastAccessed field acts as the recycle marker, and a non-null value
 * means the tag is inactive in v5.
 */
package com.dalmetix.android.v6.mapper.items

import com.dalmetix.android.database.beans.Tag
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.DecryptedContent
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.v6.model.SharedStatusV6
import com.dalmetix.android.v6.model.changes.SecureItemChanges
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.v6.sync.SyncV6Download
import unnamed.AuthV6Store
import unnamed.JsonSerializer
import unnamed.Logger
import unnamed.SecureDatabaseHelper
import unnamed.TagDeleter
import unnamed.isMigrationCompleted
import unnamed.toDateTime

class TagsMapper(private val authV6Store: AuthV6Store, private val secureItemRepository: SecureItemRepository) {

    private val tagDao = TagDeleter(SecureDatabaseHelper.getInstance())

    suspend fun mapAll() {
        val v5Tags = (tagDao.findAll() as List<Tag>).associateBy { it.id }
        val v6Items = secureItemRepository.getAllTags()
        val v6Entities = v6Items.associateBy { it.itemId }.toMutableMap()
        // This set holds deleted secure item ids in general, so ids that match no tag find nothing
        // in the lookups below.
        val deleted = SyncV6Download.deletedSecureItemIds
        Logger.log("map tags, v5 size: ${v5Tags.size}, v6 size: ${v6Entities.size}")
        if (authV6Store.isAuthEnabled()) {
            val changes = v5Tags.values.mapNotNull { tag ->
                val tagV6 = v6Entities[tag.id]
                // Before migration completes, v5 tags missing from v6 are created there.
                // Afterwards, only tags already in v6 can change.
                if (tagV6 != null || !authV6Store.migrationStatus.isMigrationCompleted()) {
                    mapTagToV6(tag, tagV6)
                } else {
                    null
                }
            }.onEach {
                // Replacing entries by itemId lets the v5 pass see the converted or recycled
                // versions.
                v6Entities[it.itemId] = it
            }
            Logger.log("map tags, v6 changes: ${changes.size}")
            secureItemRepository.insertOrReplace(changes)
        }
        v6Entities.forEach { (id, tagV6) ->
            val tag = v5Tags[id]
            // Unless the id is deleted, a tag is written to v5 when no v5 tag exists, when v6 is
            // strictly newer, or when v6 is recycled while v5 is still active.
            if (id !in deleted && (tag == null || tagV6.modified.after(tag.lastModifiedJavaDate) || tagV6.lastAccessed != null && tag.isActive)) {
                val v6Name = tagV6.decryptedContent?.name
                val increased = tag == null || tagV6.modified.after(tag.lastModifiedJavaDate)
                Logger.log("Mapping to v5 tag $v6Name: $increased, v5.modified: ${tag?.lastModifiedJavaDate}, v6.modified: ${tagV6.modified}")
                // Tags without a decrypted name are skipped, so v5 never receives a nameless tag.
                tagV6.decryptedContent?.name?.let { name ->
                    val result = Tag()
                    result.id = id
                    result.name = name
                    result.setCreatedDate(tagV6.created.toDateTime())
                    result.setLastModifiedDate(tagV6.modified.toDateTime())
                    // The v5 active flag mirrors the v6 recycle marker.
                    result.isActive = tagV6.lastAccessed == null
                    Logger.log("mapToV5 tag: ${JsonSerializer().toJson(tagV6)}, result: ${JsonSerializer().toJson(result)}")
                    tagDao.insertOrUpdate(result)
                }
            }
        }
        // Deletion runs after the write-back pass. On the v5 side it only touches active tags, and
        // on the v6 side only tags present in the map.
        deleted.forEach { id ->
            val tag = v5Tags[id]
            if (tag?.id != null && tag.isActive) {
                Logger.log("Delete v5 tag ${tag.id}:${tag.name}")
                tagDao.delete(tag)
            }
            val tagV6 = v6Entities[id]
            if (tagV6?.itemId != null) {
                Logger.log("Delete v6 tag ${tagV6.itemId}:${tagV6.decryptedContent?.name}")
                secureItemRepository.deleteInDb(tagV6)
            }
        }
    }

    companion object {
        @JvmStatic
        internal fun mapTagToV6(
            tag: Tag,
            tagV6: SecureItemV6?
        ): SecureItemV6? {
            // A v5 tag deactivated after the last v6 change moves the v6 tag to the recycle bin
            return if (!tag.isActive && tagV6 != null && tagV6.lastAccessed == null && tagV6.modified.before(tag.lastModifiedJavaDate)) {
                Logger.log("Recycle ${tagV6.decryptedContent?.name}")
                // The recycle date is the v5 last-modified date. The same v6 object is mutated and
                // returned, with changes describing the recycle.
                tagV6.lastAccessed = tag.lastModifiedDateTime?.toDate()
                tagV6.changes = SecureItemChanges.recycled(tagV6)
                tagV6
            } else if (tagV6 == null || tagV6.modified.before(tag.lastModifiedJavaDate)) {
                val increased = tagV6 == null || tagV6.modified.before(tag.lastModifiedJavaDate)
                Logger.log("Mapping to v6 tag ${tag.name}/${tagV6?.decryptedContent?.name}: $increased, v5: ${JsonSerializer().toJson(tag)}, v6: $tagV6")
                val result = tag.run {
                    // A fresh owner-only, unshared TAG item is built from v5 fields alone, so
                    // other fields of an existing v6 item are not carried over. The !! calls
                    // require both v5 dates, and an inactive tag passes its last-modified date in
                    // the slot after the modified date.
                    SecureItemV6(
                        id, null, null, ItemTypeV6.TAG, SharedStatusV6.NOT, PermissionV6.OWNER, null, null,
                        DecryptedContent().apply {
                            this.name = tag.name
                        }, null,
                        createdDateTime?.toDate()!!,
                        lastModifiedDateTime?.toDate()!!,
                        if (!isActive) lastModifiedDateTime?.toDate()!! else null,
                        null, false, false, false, null,
                    )
                }
                Logger.log("mapToV6 tag: ${JsonSerializer().toJson(tag)}, result: $result")
                result.apply {
                    // diff compares the previous v6 item, or null for a new tag, with the rebuilt
                    // one.
                    changes = SecureItemChanges.diff(tagV6, result)
                }
            } else {
                null
            }
        }
    }
}
