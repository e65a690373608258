/*
 * Applies folder sharing changes as one data task. It first shares every folder in the share set
 * and then unshares every folder in the unshare set.
 */
package com.dalmetix.android.service

import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.Folder
import unnamed.DataTask
import unnamed.FolderRepository

class FolderShareSyncTask(
    private val foldersToShare: Set<Folder>,
    private val folderBll: FolderRepository,
    private val foldersToUnshare: Set<Folder>
) : DataTask() {

    @Throws(DataException::class)
    override fun execute() {
        for (folder in foldersToShare) {
            folderBll.shareFolder(folder)
        }
        // Unsharing runs last, so a folder that is in both sets ends up unshared.
        for (folder in foldersToUnshare) {
            folderBll.unshareFolder(folder)
        }
    }
}
