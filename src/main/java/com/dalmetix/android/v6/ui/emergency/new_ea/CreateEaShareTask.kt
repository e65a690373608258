/*
 * Creates an emergency-access share on the server and mirrors it locally. invoke posts a request
 * built from the constructor data, saves the first returned batch, and links the secure items to
 * it. It then saves each sent share and records that emergency-access setup is done. Errors after
 * the null check come back as a logged failed Result.
 */
package com.dalmetix.android.v6.ui.emergency.new_ea

import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.Permission
import com.dalmetix.android.database.bll.KeyValueStore
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.Share
import com.dalmetix.android.http.beans.SharePostJson
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.emergency.model.WaitingPeriod
import com.dalmetix.android.ui.share.model.ShareRecipient
import com.dalmetix.android.ui.share.model.ShareType
import com.dalmetix.android.ui.share.model.SharedItems
import java.util.UUID
import unnamed.Logger
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemShareDao
import unnamed.ShareRepository
import unnamed.ShareSyncManager

internal class CreateEaShareTask(
    private val viewModel: EmergencyNewDataViewModel,
    private val filteredSecuredItems: List<SecureItem>?,
    private val recipientsEmails: List<String>,
    private val waitingPeriod: WaitingPeriod,
    private val sharedItems: SharedItems
) {

    suspend operator fun invoke(): Result<Unit> {
        // The item list must be non-null; this check sits outside runCatching, so a null list
        // throws instead of producing a failed Result.
        val secureItems = filteredSecuredItems!!
        return runCatching {
            val shareBatchJson = SharePostJson(ShareType.EMERGENCY_ACCESS).apply {
                setUuid(UUID.randomUUID().toString())
                setNickname("EA")
                setWaitingPeriod(waitingPeriod)
                setSharedItems(sharedItems)
                // Every recipient email becomes an account recipient with read-only visible
                // permission.
                setRecipients(recipientsEmails.map {
                    ShareRecipient(it, ShareRecipient.Type.ACCOUNT, Permission.READONLY_VISIBLE)
                })
            }
            val createShareResponse = viewModel.apiV5.postShare2(shareBatchJson)
            val apiBatches = createShareResponse.batches
            // An empty batch list becomes a DataException, which runCatching returns as a failure;
            // when there are several batches, only the first is used below.
            if (apiBatches.isEmpty()) throw DataException("shares.batches is empty")
            val syncManager = ShareSyncManager()
            val batch = ShareSyncManager.toShareBatch(apiBatches[0])
            val dbHelper = SecureDatabaseHelper.getHelper()
            val shareRepository = ShareRepository(dbHelper)
            shareRepository.saveShareBatch(batch)
            // With no items, the batch is saved and refreshed without any item links.
            if (secureItems.isNotEmpty()) {
                val shareDao = SecureItemShareDao(dbHelper, 0)
                shareDao.replaceShares(batch, secureItems)
            }
            shareRepository.refreshShareBatch(batch)
            // Each share the server reports as sent is stored locally, keeping the server's
            // last-modified date but taking a creation date set now.
            createShareResponse.sent.forEach {
                val share = Share().apply {
                    shareBatch = batch
                    uuid = it.uuid
                    isActive = true
                    setCreatedDateNow()
                    lastModifiedDateUtc = it.lastModifiedDate
                    receiver = it.receiver
                    receiverPk = it.publicKey
                    sender = it.senderAccountEmail
                    status = it.shareStatus
                }
                shareRepository.saveShare(share)
                // The current account needs no update about its own share
                if (MemoryStore.EMAIL != share.receiver) {
                    syncManager.sendShareUpdate(share)
                }
            }
            val keyValueStore = KeyValueStore(dbHelper)
            val setupProgress = keyValueStore.setupProgress
            // The setup flag is written once; later runs find it already set and skip the save.
            if (!setupProgress.setupEmergencyAccess) {
                setupProgress.setSetupEmergencyAccess()
                keyValueStore.saveValue(setupProgress, "setup_progress")
            }
        }.onFailure { Logger.logError(it) }
    }

}
