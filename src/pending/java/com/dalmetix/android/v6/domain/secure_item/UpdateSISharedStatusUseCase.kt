package com.dalmetix.android.v6.domain.secure_item

import com.dalmetix.android.v6.mapper.items.FoldersMapper
import com.dalmetix.android.v6.mapper.items.SecureItemsMapper
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.google.firebase.perf.FirebasePerformance.startTrace

class UpdateSISharedStatusUseCase(
    internal val containerRepository: ContainerRepository,
    internal val secureItemRepository: SecureItemRepository,
    internal val secureItemsMapper: SecureItemsMapper,
    internal val foldersMapper: FoldersMapper,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * id names both the container to clear from items and the one whose folder is removed.
     */
    suspend operator fun invoke(id: String) {
        val trace = startTrace("UpdateSharedStatusUseCase")

        // The steps run in order on ioDispatcher, so local clearing starts only after sync
        // returns.
        withContext(ioDispatcher) {
            // Sync library with Api
            secureItemRepository.sync()

            // Update Items
            secureItemRepository.clearContainer(id)

            // Update Folders
            secureItemRepository.removeFolderFor(id)
        }

        trace.stop()
    }
}
