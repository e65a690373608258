package com.dalmetix.android.v6.ui.sharing.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmetix.android.database.beans.Share
import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.sync.model.SyncFlow
import com.dalmetix.android.ui.share.ShareV5Updates
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.ui.share.model.ShareStatus
import com.dalmetix.android.v6.api.model.PatchContainerRequest
import com.dalmetix.android.v6.domain.container.DeleteContainerUseCase
import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.repository.ContainerAccountRepository
import com.dalmetix.android.v6.repository.ContainerGroupRepository
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.sync.SyncV6Download
import com.dalmetix.android.v6.ui.sharing.main.item.ShareCenterItemsV6
import com.dalmetix.android.v6.ui.sharing.main.item.SharedWithMeItemMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountGroup
import unnamed.AccountKey
import unnamed.ApiClient
import unnamed.Container
import unnamed.DatabaseHelper
import unnamed.Logger2
import unnamed.Member
import unnamed.MessageBus
import unnamed.ShareCenterState
import unnamed.ShareRepository
import unnamed.SyncScheduler

/**
 * The share centre's rows (v5 share batches, then v6 containers) and the changes made from it:
 * accepting or turning down a share, and a row's colour.
 */
class ShareCenterViewModel(
    private val containerRepository: ContainerRepository,
    private val deleteContainerUseCase: DeleteContainerUseCase,
    private val containerAccountRepository: ContainerAccountRepository,
    private val containerGroupRepository: ContainerGroupRepository,
    private val apiV5: ApiClient,
    private val syncScheduler: SyncScheduler,
    private val bus: MessageBus,
    private val sharesV6: ShareCenterItemsV6,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val sharesV5 = SharedWithMeItemMapper()

    @JvmField
    val state = MutableStateFlow(ShareCenterState())

    /** The rows, each time a load finishes. */
    val shares: Flow<List<Any?>> = state.mapNotNull { it.items as List<Any?>? }

    /** The v6 container whose colour is being picked. */
    @JvmField
    var selectedContainer: Container? = null

    /** The v5 batch whose colour is being picked. */
    @JvmField
    var selectedBatch: ShareBatch? = null

    fun refresh() {
        viewModelScope.launch {
            try {
                val items = withContext(ioDispatcher) { sharesV5.loadItems().first() + sharesV6.load().first() }
                state.update { ShareCenterState.copyDefault(it, items, false, null, 6) }
            } catch (e: Exception) {
                Logger2.logError(e)
                state.update { ShareCenterState.copyDefault(it, null, false, e, 3) }
            }
        }
    }

    /** The picked colour goes to the selected container (through the API) or batch (kept here). */
    fun changeColor(color: Int) {
        val container = selectedContainer
        val batch = selectedBatch
        selectedContainer = null
        selectedBatch = null
        update {
            if (container != null) {
                val hex = String.format("#%06X", 0xFFFFFF and color)
                containerRepository.updateContainerOnApi(container.id, PatchContainerRequest(container.id, null, null, hex, null))
            } else if (batch != null) {
                batch.setColor(color)
                ShareRepository(DatabaseHelper.getHelper()).updateShareBatch(batch)
            }
        }
    }

    /** The user's membership in a container gets a new status (accepted, rejected). */
    fun changeShareStatus(containerId: String, share: Member, status: ContainerStatus) {
        update {
            when (share.key) {
                is AccountKey -> containerAccountRepository.updateContainerAccountOnApi(containerId, share.recipientId(), status = status)
                is AccountGroup -> containerGroupRepository.updateContainerGroupOnApi(containerId, share.recipientId(), status = status)
            }
        }
    }

    /** The owner deletes the container for everyone. */
    fun deleteContainer(containerId: String) {
        update { deleteContainerUseCase(containerId) }
    }

    /**
     * A received v5 share is accepted (SHARED) or turned down (REJECTED) on the server, and the
     * local share follows; a turned-down share leaves the list.
     */
    fun changeShareStatusV5(share: Share, status: ShareStatus) {
        update { ShareV5Updates.changeStatus(apiV5, share, status) }
    }

    /** A v5 batch the user sent is deleted. */
    fun deleteBatchV5(batch: ShareBatch) {
        update { ShareV5Updates.deleteBatch(apiV5, batch) }
    }

    /**
     * Runs a change on the IO dispatcher while updatingData is set, syncs the v6 vault, starts a
     * background sync, tells the other screens (ShareChangedEvent) and reloads; a failure (thrown
     * or a failed Result) becomes the state's error.
     */
    private fun update(change: suspend () -> Any?) {
        state.update { ShareCenterState.copyDefault(it, null, true, null, 5) }
        viewModelScope.launch {
            val error = try {
                withContext(ioDispatcher) {
                    val result = change()
                    (result as? Result<*>)?.exceptionOrNull() ?: run {
                        SyncV6Download().sync()
                        syncScheduler.startSync(SyncFlow.BACKGROUND)
                        null
                    }
                }
            } catch (e: Exception) {
                Logger2.logError(e)
                e
            }
            state.update { ShareCenterState.copyDefault(it, null, false, error, 1) }
            if (error == null) {
                bus.post(ShareChangedEvent())
                refresh()
            }
        }
    }
}
