/*
 * Runs UpdateSharedStatusAction for one item id on the injected dispatcher, inside a Firebase
 * Performance trace named UpdateSharedStatusUseCase. The action is built with this instance and
 * the id, then invoked once.
 */
package com.dalmetix.android.v6.domain.secure_item

import com.dalmetix.android.v6.mapper.items.FoldersMapper
import com.dalmetix.android.v6.mapper.items.SecureItemsMapper
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.google.firebase.perf.FirebasePerformance.startTrace

/**
 * The collaborators are internal rather than private, so code in the same module, such as the
 * action that receives this instance, can read them.
 */
class UpdateSISharedStatusUseCase(
    internal val containerRepository: ContainerRepository,
    internal val secureItemRepository: SecureItemRepository,
    internal val secureItemsMapper: SecureItemsMapper,
    internal val foldersMapper: FoldersMapper,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Recomputes the shared status of the secure item [id] from the containers that list it (see
     * UpdateSharedStatusAction), on ioDispatcher.
     */
    suspend operator fun invoke(id: String) {
        val trace = startTrace("UpdateSharedStatusUseCase")

        withContext(ioDispatcher) {
            UpdateSharedStatusAction(this@UpdateSISharedStatusUseCase, id)()
        }

        // The trace stops only after withContext returns, so it also covers the switch to
        // ioDispatcher.
        trace.stop()
    }
}
