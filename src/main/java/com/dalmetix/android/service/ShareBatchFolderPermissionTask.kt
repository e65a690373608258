/*
 * Grants folder permissions for a share batch as one data task, calling a grant method on
 * ShareBatchBll for each folder in three sets. The batch's own permission decides the order. Owner
 * batches grant owner, then editor, then read-only folders. Editor and both read-only batches
 * grant editor, then read-only, then owner folders. A batch with any other permission grants
 * nothing.
 */
package com.dalmetix.android.service

import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.Permission
import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.database.beans.ShareBatchFolder
import unnamed.DataTask
import unnamed.ShareBatchBll

class ShareBatchFolderPermissionTask(
    private val batch: ShareBatch,
    private val ownerFolders: Set<ShareBatchFolder>,
    private val shareBatchBll: ShareBatchBll,
    private val editorFolders: Set<ShareBatchFolder>,
    private val readOnlyFolders: Set<ShareBatchFolder>
) : DataTask() {

    @Throws(DataException::class)
    override fun execute() {
        // This uses a reference comparison, so only the identical Permission instance selects this
        // branch.
        if (batch.permission === Permission.OWNER) {
            for (folder in ownerFolders) {
                shareBatchBll.grantOwner(folder)
            }
            for (folder in editorFolders) {
                shareBatchBll.grantEditor(folder)
            }
            for (folder in readOnlyFolders) {
                shareBatchBll.grantReadOnly(folder)
            }
            return
        }
        // Owner folders are granted last here, so their grants run after the editor and read-only
        // grants.
        if (batch.permission === Permission.EDITOR
            || batch.permission === Permission.READONLY_HIDDEN
            || batch.permission === Permission.READONLY_VISIBLE
        ) {
            for (folder in editorFolders) {
                shareBatchBll.grantEditor(folder)
            }
            for (folder in readOnlyFolders) {
                shareBatchBll.grantReadOnly(folder)
            }
            for (folder in ownerFolders) {
                shareBatchBll.grantOwner(folder)
            }
        }
    }
}
