package com.dalmetix.android.v6.domain.secure_item

import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.repository.SecureItemRepository
import unnamed.Logger2
import com.google.firebase.perf.FirebasePerformance

// if create - create on the API or add to a container
// if update - call update
// if recycle - call recycleOnApi
// if restore - call restoreOnApi
// if delete - call deleteOnApi
// any failure stops the sync; if the item was deleted or no changes are left, call setSynced
class SyncSecureItemUseCase(
    private val createUseCase: CreateSecureItemUseCase,
    private val uploader: UpdateSecureItemUseCase,
    private val secureItemRepository: SecureItemRepository,
) {
    /**
     * Steps run in this order: create, update, recycle, restore, delete. The first failure returns
     * and leaves the remaining flags pending.
     */
    suspend fun sync(item: SecureItemV6): Result<Unit> {
        val trace = FirebasePerformance.startTrace("SyncSecureItemUseCase")
        try {
            // Early checks
            val changes = item.changes ?: return Result.success(Unit) // no changes, nothing to do
            Logger2.log("SyncSecureItemUseCase, secureItem: $item")
            if (changes.isEmpty) {
                // A changes object that exists but holds nothing is reported as a failure, not as
                // nothing to do.
                return Result.failure(Exception("Empty changes detect, please investigate why: $item"))
            }

            // Sync secureItem
            createUseCase(item).onFailure { return Result.failure(it) }
            uploader.update(item).onFailure { return Result.failure(it) }

            changes.recycle?.let {
                secureItemRepository.recycleOnApi(item, it)
                    .onFailure { error -> return Result.failure(error) }
                // Persisting the cleared flag means a retry after a later failure does not recycle
                // again.
                item.changes?.setRecycle(null)
                secureItemRepository.updateChanges(item.itemId, item.changes)

            }
            changes.restore?.let {
                secureItemRepository.restoreOnApi(item, it)
                    .onFailure { error -> return Result.failure(error) }
                item.changes?.setRestore(null)
                secureItemRepository.updateChanges(item.itemId, item.changes)
            }
            // The delete flag is not cleared. A successful delete marks the item synced instead.
            val isDeleted = changes.delete?.let {
                secureItemRepository.deleteOnApi(item.itemId)
                    .onFailure { error -> return Result.failure(error) }
                true
            } ?: false

            // Set as synced
            val synced = isDeleted || changes.isEmpty
            Logger2.log("secure_item ${item.itemId} synced: $synced, changes: $changes")
            if (synced) {
                secureItemRepository.setSynced(item.itemId)
            }
            return Result.success(Unit)
        } finally {
            trace.stop()
        }
    }
}
