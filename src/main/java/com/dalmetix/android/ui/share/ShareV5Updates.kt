package com.dalmetix.android.ui.share

import com.dalmetix.android.database.beans.Share
import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.http.beans.ShareJson
import com.dalmetix.android.ui.share.model.ShareStatus
import unnamed.ApiClient
import unnamed.DatabaseHelper
import unnamed.ShareRepository
import unnamed.ShareSyncManager

/**
 * Changes to v5 shares made from the share and emergency lists: each goes to the server first,
 * then to the local share database.
 */
object ShareV5Updates {

    /** The share's new status; a rejected share is turned down on the server and made inactive here. */
    @JvmStatic
    fun changeStatus(api: ApiClient, share: Share, status: ShareStatus) {
        val repository = ShareRepository(DatabaseHelper.getHelper())
        share.status = status
        if (status == ShareStatus.REJECTED) {
            api.rejectShare(share)
            repository.deactivateShare(share)
        } else {
            val request = ShareJson(share.uuid)
            request.setShareStatus(status)
            api.patchShare(request)
            // an accepted share's items come from the data it holds, as an organization share's do when auto-accepted
            if (status == ShareStatus.SHARED && share.isStandard) ShareSyncManager().decryptStandardShare(share, repository)
            share.setLastModifiedDateNow()
            repository.updateShare(share)
        }
    }

    /** The batch is deleted on the server; here its shares and the batch become inactive. */
    @JvmStatic
    fun deleteBatch(api: ApiClient, batch: ShareBatch) {
        api.deleteShareBatch(batch)
        val repository = ShareRepository(DatabaseHelper.getHelper())
        for (share in repository.getActiveSharesOfBatch(batch)) {
            repository.deactivateShare(share)
        }
        repository.runBatchTasks(batch)
        batch.isActive = false
        repository.updateShareBatch(batch)
    }
}
