package com.dalmetix.android.v6.ui.emergency.main

import com.dalmetix.android.database.beans.Share
import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.ui.share.ShareV5Updates
import com.dalmetix.android.ui.share.model.ShareStatus
import com.dalmetix.android.v6.api.model.PatchContainerRequest
import com.dalmetix.android.v6.model.ContainerStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.LoadItemsCollector
import unnamed.Logger2
import unnamed.DatabaseHelper
import unnamed.ShareRepository

/** The v5 share's new status goes to the server, then to the local share. */
internal class ChangeEaStatusV5Block(
    private val share: Share,
    private val status: ShareStatus,
    private val viewModel: EmergencyViewModel,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ShareV5Updates.changeStatus(viewModel.apiV5, share, status)
}

/** A received v5 emergency access is turned down. */
internal class DeleteEaV5Block(
    private val viewModel: EmergencyViewModel,
    private val share: Share,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ShareV5Updates.changeStatus(viewModel.apiV5, share, ShareStatus.REJECTED)
}

/** A v5 emergency batch is deleted. */
internal class DeleteBatchV5Block(
    private val viewModel: EmergencyViewModel,
    private val batch: ShareBatch,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ShareV5Updates.deleteBatch(viewModel.apiV5, batch)
}

/** The v6 emergency contact's new status, through the container API. */
internal class ChangeEaStatusV6Block(
    private val viewModel: EmergencyViewModel,
    private val containerId: String,
    private val accountId: String,
    private val status: ContainerStatus,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        viewModel.containerAccountRepository.updateContainerAccountOnApi(containerId, accountId, status = status)
}

/**
 * Runs one change on the IO dispatcher, then reloads both lists. A failure (thrown, or a failed
 * Result) is shown as the state's error; loading is cleared either way.
 */
internal class UpdateEaDataBlock(
    private val viewModel: EmergencyViewModel,
    private val operation: suspend () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = withContext(viewModel.ioDispatcher) { operation() }
            val error = (result as? Result<*>)?.exceptionOrNull()
            if (error != null) {
                EmergencyViewModel.setError(viewModel, error)
            } else {
                viewModel.loadV5AndV6Items()
            }
        } catch (e: Exception) {
            Logger2.logError(e)
            EmergencyViewModel.setError(viewModel, e)
        } finally {
            EmergencyViewModel.clearLoading(viewModel)
        }
    }
}

/** Loads the v5 and v6 lists side by side and puts both in the state at once. */
internal class LoadV5AndV6ItemsBlock(private val viewModel: EmergencyViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val items = withContext(viewModel.ioDispatcher) {
                coroutineScope {
                    val v5 = async { viewModel.emergencyItemsV5.load().first() }
                    val v6 = async { viewModel.emergencyItemsV6.load().first() }
                    Pair(v5.await(), v6.await())
                }
            }
            LoadItemsCollector(viewModel, 0).emit(items)
        } catch (e: Exception) {
            Logger2.logError(e)
            EmergencyViewModel.setError(viewModel, e)
        }
    }
}

/** Collects the v5 list into the state; a failure becomes the state's error. */
internal object LoadV5EaItemsBlock {
    @JvmStatic
    suspend fun invoke(viewModel: EmergencyViewModel) {
        viewModel.emergencyItemsV5.load()
            .catch { EmergencyViewModel.setError(viewModel, it) }
            .collect(LoadItemsCollector(viewModel, 1))
    }
}

/** A v5 batch's colour is kept on the phone. */
internal class ChangeColorV5Block(
    private val batch: ShareBatch,
    private val color: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        batch.setColor(color)
        ShareRepository(DatabaseHelper.getHelper()).updateShareBatch(batch)
        return Unit
    }
}

/** A v6 container's colour goes to the server as #RRGGBB. */
internal class ChangeColorV6Block(
    private val viewModel: EmergencyViewModel,
    private val containerId: String,
    private val color: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.containerRepository.updateContainerOnApi(
        containerId, PatchContainerRequest(containerId, null, null, String.format("#%06X", 0xFFFFFF and color), null))
}

/** The owner deletes a v6 emergency container. */
internal class DeleteContainerV6Block(
    private val viewModel: EmergencyViewModel,
    private val containerId: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.containerRepository.deleteContainerOnApi(containerId)
}
