/*
 * Gathers every id a share batch covers: the ids of its secure items, then the ids of the active
 * shared root folders found among its shared folder ids. Both lookups use one database helper.
 */
package com.dalmetix.android.v6.domain.emergency

import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.database.beans.ShareBatchFolder
import unnamed.DatabaseHelper
import unnamed.ShareBatchFolderRepository
import unnamed.ShareBatchHelper

private suspend fun secureItemIds(shareBatch: ShareBatch): List<String> {
    val openHelper = DatabaseHelper.getHelper()
    val shareBatchHelper = ShareBatchHelper(openHelper)
    val shareBatchFolderRepository =
        ShareBatchFolderRepository(openHelper.getDao(ShareBatchFolder::class.java))
    val secureItems = shareBatchHelper.getSecureItems(shareBatch)
    val activeSharedRootFolders =
        shareBatchFolderRepository.getActiveSharedRootFolders(shareBatch.sharedFolderIds)
    // Item ids come before folder ids, and no duplicates are removed. If both lookups find
    // nothing, the list is empty.
    return buildList {
        addAll(secureItems.map { it.id })
        addAll(activeSharedRootFolders.map { it.id })
    }
}
