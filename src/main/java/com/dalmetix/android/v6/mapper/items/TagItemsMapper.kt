/*
 * Reconciles links between tags and secure items across the v5 database and the v6 repository, in
 * both directions. When auth is enabled, mapAll first pushes v5 links that are new or newer into
 * the v6 repository through mapTagItemToV6, and merges the results into its v6 map. It then writes
 * v6 links back to v5 when v5 lacks them or holds an older copy. After that it deactivates v5
 * links whose ids came in the download's deleted set, and finally reports that set to the
 * repository. Modified timestamps decide which side overwrites the other.
 */
package com.dalmetix.android.v6.mapper.items

import com.j256.ormlite.stmt.SelectArg
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.Tag
import com.dalmetix.android.database.beans.TagItem
import com.dalmetix.android.v6.model.changes.SecureItemTagChanges
import com.dalmetix.android.v6.repository.SecureItemTagRepository
import com.dalmetix.android.v6.sync.SyncV6Download
import java.sql.SQLException
import unnamed.AuthV6Store
import unnamed.Clock
import unnamed.JsonSerializer
import unnamed.Logger
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemTagEntity
import unnamed.TagItemDao
import unnamed.isMigrationCompleted
import unnamed.toDateTime

class TagItemsMapper(
    private val authV6Store: AuthV6Store,
    private val tagItemRepository: SecureItemTagRepository
) {

    private val tagItemDao = TagItemDao(SecureDatabaseHelper.getInstance())

    suspend fun mapAll() {
        // The map is mutable so the v5-writing pass can record the rows it writes, and the
        // deactivation pass then sees their new active state.
        val v5TagItems = (tagItemDao.findAll() as List<TagItem>).associateBy { it.id }.toMutableMap()
        val entities = tagItemRepository.getAll()
        // The map is mutable so mapped v6 changes replace stale entries before the v5 pass reads
        // them.
        val v6Entities = entities.associateBy { it.id }.toMutableMap()
        val deleted = SyncV6Download.deletedSecureItemTagIds
        Logger.log("map tag items, v5 size: ${v5TagItems.size}, v6 size: ${v6Entities.size}, deleted: ${deleted.joinToString()}")
        if (authV6Store.isAuthEnabled()) {
            val changes = v5TagItems.values.mapNotNull { tagItem ->
                val tagItemV6 = v6Entities[tagItem.id]
                // Before migration completes, every v5 link is a candidate, so links missing from
                // v6 get created there. Afterwards, only links already in v6 can be updated.
                if (tagItemV6 != null || !authV6Store.migrationStatus.isMigrationCompleted()) {
                    mapTagItemToV6(tagItem, tagItemV6)
                } else {
                    null
                }
            }.onEach {
                v6Entities[it.id] = it
            }
            Logger.log("map tag items, v6 changes: ${changes.size}")
            tagItemRepository.insertOrReplace(changes)
        }
        v6Entities.forEach { (id, tagItemV6) ->
            val tagItem = v5TagItems[id]
            if (id in deleted) {
                // A link deleted on the server is marked deleted locally, using its modified date
                // as the deletion date. The skip check below and the v5 row written later then
                // both reflect the deletion.
                tagItemV6.deletedDate = tagItemV6.modifiedDate
            }
            // The link is skipped in two cases: v6 is deleted and v5 has no row or an inactive
            // one, or v5 exists and v6 is not strictly newer. Example: v6 modified at 10:05 and v5
            // at 10:00 continues and rewrites v5. Equal times are skipped.
            if (tagItemV6.deletedDate != null && (tagItem == null || !tagItem.isActive) || tagItem != null && !tagItemV6.modifiedDate.after(tagItem.lastModifiedJavaDate)) {
                return@forEach
            }
            val increased = tagItem == null || tagItemV6.modifiedDate.after(tagItem.lastModifiedJavaDate)
            Logger.log("Mapping to v5 tag item $id: $increased, v5.modified: ${tagItem?.lastModifiedJavaDate}, v6.modified: ${tagItemV6.modifiedDate}")
            with(tagItemV6) {
                val item = TagItem()
                item.id = id
                item.setCreatedDate(createdDate.toDateTime())
                item.setLastModifiedDate(modifiedDate.toDateTime())
                item.isActive = deletedDate == null
                val tag = Tag()
                tag.id = tagId
                item.tag = tag
                item.secureItem = SecureItem().also { it.id = secureItemId }
                val result = JsonSerializer().toJson(item)
                Logger.log("mapToV5 tag item: $tagItemV6, result: $result")
                val tagId = item.tag.id
                val secureItemId = item.secureItem.id
                // Remove any existing link between the tag and the secure item before saving
                try {
                    // The link is matched on the tag and secure item ids rather than the row id,
                    // so an old row for the same pair under another id is removed too.
                    val updateBuilder = tagItemDao.dao.deleteBuilder()
                    updateBuilder.where()
                        .eq("tag_id", tagId)
                        .and()
                        .eq("secure_item_id", secureItemId)
                    updateBuilder.delete()
                } catch (e: SQLException) {
                    // SQL failures surface as DataException and stop the remaining passes of
                    // mapAll.
                    throw DataException(e)
                }
                tagItemDao.insertOrUpdate(item)
                // Recording the written row means a link written here as inactive, because it was
                // deleted on the server, is skipped by the deactivation pass.
                v5TagItems[id] = item
            }
        }
        deleted.forEach { id ->
            val tagItem = v5TagItems[id]
            // Only active v5 rows are updated. Ids with no v5 row, or with a row already inactive,
            // are only logged.
            if (tagItem?.id != null && tagItem.isActive) {
                Logger.log("Deactivate tag item ${tagItem.id}:")
                try {
                    // The row is deactivated by a column update that stores the string form of
                    // Clock.now() as the new modification time, instead of rewriting the whole
                    // bean.
                    val lastModifiedDate = Clock.now().toString()
                    val updateBuilder = tagItemDao.dao.updateBuilder()
                    updateBuilder.updateColumnValue("active", SelectArg(false))
                        .updateColumnValue("last_modified_date", SelectArg(lastModifiedDate))
                        .where()
                        .eq("id", SelectArg(tagItem.id))
                    updateBuilder.update()
                } catch (e: SQLException) {
                    throw DataException(e)
                }
            } else {
                Logger.log("Skip deactivating tag item $id, v5 doesn't exist")
            }
        }
        // The full deleted set is passed on, including ids skipped above.
        tagItemRepository.deletedOnApi(deleted)
    }

    companion object {
        @JvmStatic
        internal fun mapTagItemToV6(
            tagItem: TagItem,
            tagItemV6: SecureItemTagEntity?
        ): SecureItemTagEntity? {
            // An inactive v5 link that never reached v6 has nothing to propagate.
            if (tagItemV6 == null && !tagItem.isActive) {
                return null
            }
            // v5 wins only when v6 is missing or strictly older. Equal timestamps return null and
            // leave v6 unchanged.
            return if (tagItemV6 == null || tagItemV6.modifiedDate.before(tagItem.lastModifiedJavaDate)) {
                with(tagItem) {
                    val increased = tagItemV6 == null || tagItemV6.modifiedDate.before(
                        tagItem.lastModifiedJavaDate
                    )
                    Logger.log("Mapping to v6 tag item ${tag?.name}:${id}: $increased, v5.modified: ${lastModifiedJavaDate}, v6.modified: ${tagItemV6?.modifiedDate}")
                }
                // Links without a tag or without a secure item id are dropped from v6 mapping.
                if (tagItem.tag == null || tagItem.secureItem?.id == null) return null
                val secureTagItemV6 = tagItem.run {
                    // The !! calls require the v5 created and last-modified dates, and a missing
                    // one throws NullPointerException. An inactive v5 link passes its
                    // last-modified date as the v6 deletion date.
                    SecureItemTagEntity(
                        id,
                        secureItem.id,
                        tag.id,
                        createdDateTime?.toDate()!!,
                        lastModifiedDateTime?.toDate()!!,
                        deleted = if (isActive) null else lastModifiedDateTime?.toDate()!!
                    )
                }
                Logger.log("mapToV6 tag item: ${JsonSerializer().toJson(tagItem)}, result: $secureTagItemV6")
                secureTagItemV6.apply {
                    // A new link records its creation date as the change. An existing undeleted v6
                    // link that v5 has deactivated records the modified date as a deletion change.
                    // Other updates get no changes assigned here.
                    if (tagItemV6 == null) {
                        changes = SecureItemTagChanges(secureTagItemV6.createdDate, null)
                    } else if (tagItemV6.deletedDate == null && !tagItem.isActive) {
                        changes = SecureItemTagChanges(null, secureTagItemV6.modifiedDate)
                    }
                }
            } else {
                null
            }
        }
    }

}
