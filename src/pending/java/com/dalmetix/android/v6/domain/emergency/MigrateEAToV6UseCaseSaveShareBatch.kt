/*
 * Saves a share batch through the use case's repository and then deletes that same batch through a
 * ShareBatchHelper built on the database helper.
 */
package com.dalmetix.android.v6.domain.emergency

import com.dalmetix.android.database.beans.ShareBatch
import unnamed.DatabaseHelper
import unnamed.ShareBatchHelper

private suspend fun MigrateEAToV6UseCase.saveShareBatch(shareBatch: ShareBatch) {
    DatabaseHelper.getHelper()
        .let {
            shareBatchRepository.save(shareBatch)
            ShareBatchHelper(it).deleteBatch(shareBatch)
        }
}
