/*
 * Reconciles organizations between the local store read through OrganizationBll and the repository
 * of OrganizationEntity rows, matching them by uuid/id. mapAll loads both sides into maps once,
 * pushes newer or deactivated local rows into the repository when auth is enabled, then copies
 * newer or deleted repository rows back into the local store in one batch. mapToV6 and mapToV5
 * each return null when nothing needs writing, so only real changes are saved.
 */
package com.dalmetix.android.v6.mapper.items

import unnamed.DatabaseHelper
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.Organization
import unnamed.AuthV6Store
import unnamed.OrganizationEntity
import unnamed.Logger2
import com.dalmetix.android.v6.repository.OrganizationRepository
import unnamed.OrganizationBll
import unnamed.SecureDatabaseHelper
import unnamed.JsonSerializer
import unnamed.isMigrationCompleted
import unnamed.toDateTime

class OrganizationsMapper(
    private val authV6Store: AuthV6Store,
    private val v5Database: OrganizationRepository,
) {

    private val organizationStore = OrganizationBll(DatabaseHelper.getHelper())

    /**
     * Returns a rebuilt local Organization when the entity is newer, has no local match, or is
     * deleted while the local row is still active; otherwise returns null.
     */
    private fun mapToV5(v6: OrganizationEntity, v5: Organization?): Organization? {
        val isDeleted = v6.deleted != null
        return when {
            // Example: both modified at 10:00, entity deleted, local row active: the first clause
            // fails on the last check, so the row is rebuilt with isActive false.
            v5 != null && !v6.modified.after(v5.lastModifiedDate) && (!isDeleted || !v5.isActive) -> null
            else -> {
                val newChange = v5 == null || v6.modified.after(v5.lastModifiedDate)
                Logger2.log("Mapping to v5 org ${v6.name}: $newChange, v5.modified: ${v5?.lastModifiedDate}, v6.modified: ${v6.modified}")
                val result = Organization().apply {
                    uuid = v6.id
                    setCreatedDate(v6.created.toDateTime())
                    setLastModifiedDate(v6.modified.toDateTime())
                    isActive = !isDeleted
                    name = v6.name
                    logo = v6.iconUrl
                    role = "v6"
                }
                val json = JsonSerializer().toJson(result)
                Logger2.log("mapToV5 organization: $v6, result: $json")
                result
            }
        }
    }

    /**
     * Builds an entity from a local organization, keeping the existing entity's synced and
     * publicKey values, or returns null when no write is needed.
     */
    private fun mapToV6(v5: Organization, v6: OrganizationEntity?): OrganizationEntity? {
        return when {
            // New entities are only created once migration is complete; updates to existing ones
            // are still allowed before that.
            v6 == null && !authV6Store.migrationStatus.isMigrationCompleted() -> null
            // Guards the created value so the non-null assertion on it below cannot fail.
            v5.createdDateTime == null -> null
            // Writes when there is no entity, the local row is newer, or the local row was
            // deactivated but the entity is not yet marked deleted.
            v6 == null || v5.lastModifiedDate.after(v6.modified) || (!v5.isActive && v6.deleted == null) -> {
                val newChange = v6 == null || v5.lastModifiedDate.after(v6.modified)
                Logger2.log("Mapping to v6 org ${v5.name}: $newChange, v5.deleted: ${!v5.isActive}, v5.modified: ${v5.lastModifiedDate}, v6.modified: ${v6?.modified}")
                val result = OrganizationEntity(
                    id = v5.uuid,
                    created = v5.createdDateTime?.toDate()!!,
                    modified = v5.lastModifiedDateTime?.toDate()!!,
                    deleted = if (v5.isActive) null else v5.lastModifiedDateTime?.toDate()!!,
                    name = v5.name,
                    iconUrl = v5.logo,
                    synced = v6?.synced,
                    publicKey = v6?.publicKey
                )
                Logger2.log("mapToV6 organization: ${JsonSerializer().toJson(v5)}, result: $result")
                result
            }
            else -> null
        }
    }

    suspend fun mapAll() {
        val v5Map = organizationStore.getAll().associateBy { it.uuid }
        val v6Map = v5Database.getAll().associateBy { it.id }
        Logger2.log("map organizations, v5 size: ${v5Map.size}, v6 size: ${v6Map.size}")

        // The push to the repository runs first, but the v5 pass below still uses v6Map read
        // beforehand, so entities written here are not mapped back in the same run.
        if (authV6Store.isAuthEnabled()) {
            val changes = v5Map.values
                .mapNotNull { mapToV6(it, v6Map[it.uuid]) }
            Logger2.log("map organizations, v6 changes: ${changes.size}")
            v5Database.insertOrReplace(changes)
        }

        val changes = v6Map.values
            .mapNotNull { mapToV5(it, v5Map[it.id]) }
        Logger2.log("map organizations, v5 changes: ${changes.size}")
        // Any failure during the batch is rethrown as DataException.
        try {
            // saves all v5 changes in one batch
            organizationStore.runInBatch {
                changes.forEach(organizationStore::createOrUpdate)
            }
        } catch (e: Exception) {
            throw DataException(e)
        }
        Logger2.log("map organizations completed")
    }

}
