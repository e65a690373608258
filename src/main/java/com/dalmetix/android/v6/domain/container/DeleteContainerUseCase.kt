/*
 * Deletes a container through the API and then re-runs the shared-status update for each item it
 * held. A failed delete is returned as is, with no item updates.
 */
package com.dalmetix.android.v6.domain.container

import com.dalmetix.android.v6.domain.secure_item.UpdateSISharedStatusUseCase
import com.dalmetix.android.v6.repository.ContainerRepository
import unnamed.Logger

class DeleteContainerUseCase(
    private val containerRepository: ContainerRepository,
    private val updateSISharedStatusUseCase: UpdateSISharedStatusUseCase,
) {

    suspend operator fun invoke(containerId: String): Result<Unit> {
        Logger.log("DeleteContainerUseCase $containerId")
        // The container is read before the API delete, so its item list is still known afterwards.
        // A missing container means no items are updated.
        val container = containerRepository.get(containerId)
        val containerItems = container?.items
        val result: Result<Unit> = containerRepository.deleteContainerOnApi(containerId)
        if (result.isFailure) {
            return result
        }
        // Refresh the shared status of every item that belonged to the deleted container
        if (containerItems != null) {
            // Updates run one at a time, ordered by blockedInContainer and then by sharedAsAWhole.
            containerItems.sortedWith(compareBy({ it.blockedInContainer }, { it.sharedAsAWhole }))
                .forEach { item -> updateSISharedStatusUseCase(item.id) }
        }
        return result
    }
}
