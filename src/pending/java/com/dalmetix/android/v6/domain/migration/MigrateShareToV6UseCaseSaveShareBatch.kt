/*
 * Stores the share batch with the use case's repository, then removes that batch through a
 * ShareBatchHelper created from the database helper.
 */
package com.dalmetix.android.v6.domain.migration

import com.dalmetix.android.database.beans.ShareBatch
import unnamed.DatabaseHelper
import unnamed.ShareBatchHelper

private suspend fun MigrateShareToV6UseCase.saveShareBatch(shareBatch: ShareBatch) {
    DatabaseHelper.getHelper()
        .let {
            shareBatchRepository.save(shareBatch)
            ShareBatchHelper(it).deleteBatch(shareBatch)
        }
}
