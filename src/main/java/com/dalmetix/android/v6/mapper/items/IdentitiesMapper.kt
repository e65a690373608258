/*
 * Synchronizes v5 user identities with v6 identity secure items. When v6 auth is enabled, mapAll
 * first turns v5 identities into v6 items through mapIdentityToV6 and stores them. It then writes
 * back to v5 each v6 identity that has no v5 copy, is newer, or is recycled, keeping the v5
 * gravatar when it is in use. Ids in the sync download's deleted set are left out of that
 * write-back and handled last: the active v5 identity is deactivated and the v6 row is removed
 * from the database.
 */
package com.dalmetix.android.v6.mapper.items

import com.dalmetix.android.database.beans.UserIdentity
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.DecryptedContent
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.v6.model.SharedStatusV6
import com.dalmetix.android.v6.model.UnprotectedContent
import com.dalmetix.android.v6.model.changes.SecureItemChanges
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.v6.sync.SyncV6Download
import unnamed.AuthV6Store
import unnamed.DatabaseHelper
import unnamed.IdentityRepository
import unnamed.JsonConverter
import unnamed.Logger
import unnamed.mapToV5Identity

class IdentitiesMapper(private val authV6Store: AuthV6Store, private val secureItemRepository: SecureItemRepository) {

    private val identities = IdentityRepository(DatabaseHelper.getInstance())

    suspend fun mapAll() {
        val map1 = identities.getAll().associateBy { it.id }
        val result = secureItemRepository.getAllIdentities()
        val map2 = result.associateBy { it.itemId }.toMutableMap()
        val deletedIds = SyncV6Download.deletedSecureItemIds
        Logger.debug("map identities, v5 size: ${map1.size}, v6 size: ${map2.size}")
        if (authV6Store.isAuthEnabled) {
            val changes = map1.values.mapNotNull { identity ->
                val v6 = map2[identity.id]
                // Without a v6 counterpart, a v5 identity is mapped only when migrationStatus is
                // known.
                if (v6 != null || authV6Store.migrationStatus != null) {
                    mapIdentityToV6(identity, v6)
                } else null
            }
            Logger.debug("map identities, v6 changes: ${changes.size}")
            secureItemRepository.insertOrReplace(changes)
            map2.putAll(changes.associateBy { it.itemId })
        }

        // map2 now also holds the items just stored above, so they are checked for write-back too.
        map2.values.forEach { v6 ->
            // Items deleted on the server are not mapped back to v5; the loop below handles them.
            if (deletedIds.contains(v6.itemId)) return@forEach
            val v5 = map1[v6.itemId]
            // Write back when v5 is missing, v6 is strictly newer, or v6 is recycled (lastAccessed
            // set) while the v5 copy is still active.
            if (v5 == null || v6.modified.after(v5.modified()) || (v6.lastAccessed != null) && v5.isActive) {
                Logger.debug("Mapping to v5 identity ${v6.decryptedContent?.name}: ${v5 == null || v6.modified.after(v5.modified())}, v5.modified: ${v5?.modified()}, v6.modified: ${v6.modified}")
                val mergedIdentity = v6.mapToV5Identity()
                // The v6 mapping result takes the v5 gravatar only when v5 uses gravatar;
                // otherwise it keeps whatever mapToV5Identity produced.
                if (v5?.useGravatar() == true) {
                    mergedIdentity.gravatar = v5.gravatar
                }
                identities.save(mergedIdentity)
            }
        }
        // Runs after the write-back so a deleted id is never resaved from v6; only active v5 rows
        // with an id are deactivated.
        deletedIds.forEach { id ->
            map1[id]?.let {
                if (it.id != null && it.isActive) {
                    Logger.debug("Deactivate v5 identity ${it.id}:${it.name}")
                    it.isActive = false
                    it.setLastModifiedDateNow()
                    identities.update(it)
                }
            }
            map2[id]?.let {
                if (it.itemId != null) {
                    Logger.debug("Delete v6 identity ${it.itemId}:${it.decryptedContent?.name}")
                    secureItemRepository.deleteInDb(it)
                }
            }
        }
    }

    companion object {
        /**
         * Has no deleted-id check and no skip for an inactive v5 identity without a v6 copy: such
         * an identity reaches the rebuild branch and is created with its inactive date set.
         */
        fun mapIdentityToV6(v5: UserIdentity, v6: SecureItemV6?): SecureItemV6? {
            // An inactive v5 identity modified after its not-yet-recycled v6 copy recycles that
            // copy in place instead of rebuilding it.
            val result = if (!v5.isActive && v6 != null && v6.lastAccessed == null && v6.modified.before(v5.modified())) {
                Logger.debug("Recycle ${v6.decryptedContent?.name}")
                v6.lastAccessed = v5.lastModifiedDateUtc?.toDate()
                v6.changes = SecureItemChanges.recycled(v6)
                v6
            } else if ((v6 == null || v6.modified.before(v5.modified()))) {
                Logger.debug("Mapping to v6 identity ${v5.identityName}/${v6?.decryptedContent?.name}: ${v6 == null || v6.modified.before(v5.modified())}, v5: ${JsonConverter().toJson(v5)}, v6: $v6")
                // Builds an owned, unshared IDENTITY item keyed by the v5 id; the linked v5
                // records are carried only as ids.
                SecureItemV6(
                    v5.id, null, null, ItemTypeV6.IDENTITY, SharedStatusV6.NOT, PermissionV6.OWNER, null, null,
                    DecryptedContent().apply {
                        name = v5.identityName
                    },
                    UnprotectedContent().apply {
                        nameId = v5.name?.id
                        bankAccountId = v5.bankAccount?.id
                        phoneNumberId = v5.phoneNumber?.id
                        companyId = v5.company?.id
                        creditCardId = v5.creditCard?.id
                        emailId = v5.email?.id
                        addressId = v5.address?.id
                        // The avatar index is shifted by one and zero-padded, e.g. avatar 4
                        // becomes images/avatars/05-65X65.png.
                        picture = v5.avatar?.let { "images/avatars/${"%02d".format(it.toInt() + 1)}-65X65.png" }
                        default = v5.isDefault
                    },
                    v5.createdDateUtc?.toDate()!!,
                    v5.lastModifiedDateUtc?.toDate()!!,
                    if (v5.isActive) null else v5.lastModifiedDateUtc?.toDate()!!,
                    null, false, false, false, null,
                ).also {
                    Logger.debug("mapToV6 identity: ${JsonConverter().toJson(v5)}, result: ${it}")
                    // Diffing against the previous v6 item, null when new, records what changed.
                    it.changes = SecureItemChanges.diff(v6, it)
                }
            } else {
                null
            }
            return result
        }
    }
}
