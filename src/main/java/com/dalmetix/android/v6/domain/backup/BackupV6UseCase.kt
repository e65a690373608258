/*
 * Builds an encrypted, compressed backup of the secure items in either the organization container
 * or the personal container, and uploads it as a secure file. backup runs upload on the injected
 * dispatcher inside a performance trace. upload checks the business policy and gathers items with
 * their tag names through prepareSecureItems and getItemToTags. It then serializes them to JSON,
 * deflates them and encrypts them with a public key. It skips the upload when the per-type
 * interval has not passed or when the SHA-1 of the JSON matches the hash kept in the store's
 * prefs, and otherwise records the new hash and time there after uploading.
 */
package com.dalmetix.android.v6.domain.backup

import com.dalmetix.android.v6.repository.getSecureItemsByContainer
import androidx.core.content.edit
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dalmetix.android.database.beans.Policy
import com.dalmetix.android.http.beans.ShareJson
import com.dalmetix.android.policy.Policies
import com.dalmetix.android.ui.share.model.ShareStatus
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.repository.GroupRepository
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.Deflater
import unnamed.AuthV6Store
import unnamed.BackupAllPolicy
import unnamed.GroupDao
import unnamed.GroupEntity
import unnamed.GroupQueryTask
import unnamed.Logger
import unnamed.ApiClient
import unnamed.SecureDatabaseHelper
import unnamed.ShareRepository
import unnamed.ShareSyncManager
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.SecureItemReducer
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.v6.repository.SecureItemTagRepository
import unnamed.AuthV6StoreImpl
import unnamed.JsonConverter
import com.google.gson.GsonBuilder
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BackupV6UseCase(
    private val authV6Store: AuthV6Store,
    private val cryptoManager: CryptoV6,
    private val apiV5: ApiClient,
    private val containerRepository: ContainerRepository,
    private val secureItemRepository: SecureItemRepository,
    private val itemTagRepository: SecureItemTagRepository,
    private val groupRepository: GroupRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Serializes the reducer list; its output is both compressed for upload and hashed for the
     * skip check.
     */
    private val jsonConverter: JsonConverter

    init {
        jsonConverter = JsonConverter(GsonBuilder().create())
    }

    /**
     * Picks the container by backup type. When that container is missing, it logs every container,
     * clears the stored user and throws, and upload turns that exception into a failed Result.
     */
    private suspend fun prepareSecureItems(type: BackupType): List<SecureItemReducer> {
        val items = when (type) {
            BackupType.BUSINESS -> {
                val user = (authV6Store as AuthV6StoreImpl).getUser()
                val org = user?.getOrganization() ?: throw Exception("Organization not found")
                val container = containerRepository.getOrgContainer(org)
                if (container == null) {
                    val containers = containerRepository.getAll()
                    Logger.log("Containers: ${containers.joinToString()}")
                    (authV6Store as AuthV6StoreImpl).setUser(null)
                    throw Exception("Organization container not found")
                }
                secureItemRepository.getSecureItemsByContainer(container.id)
            }

            BackupType.PERSONAL -> {
                val container = containerRepository.getPersonalContainer()
                if (container == null) {
                    val containers = containerRepository.getAll()
                    Logger.log("Containers: ${containers.joinToString()}")
                    (authV6Store as AuthV6StoreImpl).setUser(null)
                    throw Exception("Personal container not found")
                }
                secureItemRepository.getSecureItemsByContainer(container.id)
            }
        }
        // With no items there is nothing to tag, so the tag table is never read.
        if (items.isEmpty()) return emptyList()
        val tags = getItemToTags(items)
        // Each item is paired with its list of tag names, or with null when it has no tag links.
        val reducers = items.map {
            SecureItemReducer(
                it,
                tags[it.itemId]
            )
        }
        return reducers
    }

    suspend fun backup(type: BackupType): Result<Unit> {
        val trace = FirebasePerformance.startTrace("BackupV6")
        // runCatching makes exceptions thrown inside upload, such as a missing organization or a
        // failing API call, come back as a failed Result, and the trace is stopped on both paths.
        val result = withContext(dispatcher) { runCatching { upload(type) }.getOrElse { Result.failure(it) } }
        trace.stop()
        return result
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun upload(type: BackupType): Result<Unit> {
        Logger.log("Backup v6, type: $type")
        // Business backups need the BACKUP_ALL_COMPANY_ITEMS policy; when it is disabled, the
        // result is success, not failure.
        if (
            type == BackupType.BUSINESS && !Policies.INSTANCE.isEnabled(Policy.Identifier.BACKUP_ALL_COMPANY_ITEMS)
        ) {
            Logger.log("Backup company items policy is disabled, skipping backup")
            return Result.success(Unit)
        }
        val secureItems = runCatching { prepareSecureItems(type) }.getOrElse { return Result.failure(it) }
        if (secureItems.isEmpty()) {
            Logger.log("No items to backup, skipping backup")
            return Result.success(Unit)
        }
        // Business backups use the key of the organization's type-2 group when such a row exists
        // and fall back to the user's key; personal backups use the user's key; a null key ends in
        // failure.
        val publicKey = when (type) {
            BackupType.BUSINESS -> {
                val organizationId = authV6Store.getUser()?.organization ?: throw Exception("Organization not found")
                // Group of type 2 of the organization; its key is used when present
                val groupDao = groupRepository.groupDao as GroupDao
                // The second argument declares one bind slot, which is filled with the
                // organization id.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM `group` WHERE organization=? AND type=2", 1)
                query.bindString(1, organizationId)
                val cancellationSignal = createCancellationSignal()
                // The query runs outside a transaction, and the result is cast to a nullable
                // GroupEntity, so no matching row yields null.
                val group = CoroutinesRoom.execute(
                    groupDao.db,
                    false,
                    cancellationSignal,
                    GroupQueryTask(groupDao, query, 1)
                ) as GroupEntity?
                group?.publicKey ?: authV6Store.getUser()?.publicKey
            }

            BackupType.PERSONAL -> authV6Store.getUser()?.publicKey
        } ?: return Result.failure(Exception("Public key not found"))

        val uncompressedData = jsonConverter.toJson(secureItems).toByteArray()
        // setInput followed by finish declares all the input, so the loop below drains the
        // compressed output until finished() turns true.
        val inflater = Deflater()
        inflater.setInput(uncompressedData)
        inflater.finish()

        val compressedData = ByteArrayOutputStream().use {
            val buffer = ByteArray(1024)
            // Each deflate call fills up to 1024 bytes. For example, 2500 compressed bytes come
            // out as 1024, 1024 and 452. end then releases the deflater.
            while (!inflater.finished()) {
                val count = inflater.deflate(buffer)
                it.write(buffer, 0, count)
            }
            inflater.end()
            it.toByteArray()
        }

        val encryptedKeyAndData = cryptoManager.encryptWithPublicKey(compressedData, publicKey)
        val secureFile = encryptedKeyAndData.toByteArray()

        val prefs = authV6Store.prefs
        var shareUuid: String? = null
        // This step both enforces the upload interval for the type and selects the prefs key under
        // which the content hash is kept.
        val hashKey = when (type) {
            BackupType.BUSINESS -> {
                val uploadFrequency = BackupAllPolicy().uploadIntervalMillis
                // lastUpload holds the earliest time the next upload is allowed, the stored upload
                // time plus the policy interval; until then the method returns success.
                val lastUpload = prefs.getLong("org_backup_uploaded_at", 0L) + uploadFrequency
                if (lastUpload > System.currentTimeMillis()) {
                    return Result.success(Unit)
                }
                // The organization backup share is created before the active backups are read. The
                // other receiver share of the first backup supplies the uuid that is sent with the
                // upload and patched afterwards.
                ShareSyncManager().createOrganizationBackup()
                val shareRepository = ShareRepository(SecureDatabaseHelper.getInstance())
                val backupShares = shareRepository.activeOrganizationBackups
                val receiverShare =
                    shareRepository.findOtherReceiverShare(backupShares[0]) ?: return Result.failure(
                        Exception("Backup share not found")
                    )
                shareUuid = receiverShare.uuid
                "org_backup_hash"
            }

            BackupType.PERSONAL -> {
                // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day: after an upload at time T,
                // personal backups are skipped until T + 86,400,000.
                val lastUpload = prefs.getLong("personal_backup_uploaded_at", 0L) + 24 * 60 * 60 * 1000
                if (lastUpload > System.currentTimeMillis()) {
                    return Result.success(Unit)
                }
                "personal_backup_hash"
            }
        }
        val oldFileHash = prefs.getString(hashKey, null)
        // The hash is taken over the JSON, not the encrypted file. Unchanged items therefore skip
        // the upload even after the interval has passed, and the stored time is not updated then.
        val newFileHash = MessageDigest.getInstance("SHA-1").digest(uncompressedData).toHexString()
        if (oldFileHash == newFileHash) {
            Logger.log("Backup hash is the same, skipping backup")
            return Result.success(Unit)
        }

        // shareUuid stays null for personal backups.
        apiV5.uploadSecureFile(
            shareUuid,
            authV6Store.getUser()!!.mpVersion,
            secureFile,
            newFileHash
        )
        // The hash and time are written only after uploadSecureFile returns, so if it throws,
        // nothing is recorded and the next run tries again.
        when (type) {
            BackupType.BUSINESS -> {
                shareUuid?.let {
                    apiV5.patchShare(ShareJson(it).apply {
                        shareStatus = ShareStatus.SHARED
                    })
                }
                prefs.edit { putString(hashKey, newFileHash) }
                prefs.edit { putLong("org_backup_uploaded_at", System.currentTimeMillis()) }
            }
            BackupType.PERSONAL -> {
                prefs.edit { putString(hashKey, newFileHash) }
                prefs.edit { putLong("personal_backup_uploaded_at", System.currentTimeMillis()) }
            }
        }

        Logger.log("Backup v6, type: $type, done")
        return Result.success(Unit)
    }

    /**
     * Maps each TAG item's itemId to its decrypted name, then groups every tag link by
     * secureItemId with that name. Links to unknown tags, or to tags without a decrypted name, are
     * dropped. Items with no links are absent from the map.
     */
    private suspend fun getItemToTags(items: List<SecureItemV6>): Map<String, List<String>?> {
        val itemIdToTagId = items.filter { it.type == ItemTypeV6.TAG }.associate {
            it.itemId to it.decryptedContent?.name
        }
        val tags = itemTagRepository.getAll()
        val tagsToItem =
            tags.groupBy({ it.secureItemId }, valueTransform = { itemIdToTagId[it.tagId] }).mapValues { entry ->
                entry.value.takeIf { it.isNotEmpty() }?.filterNotNull()?.toMutableList()
            }
        return tagsToItem
    }
}
