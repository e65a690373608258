package com.dalmetix.android.v6.ui.sharing.fragment

import com.google.gson.Gson
import com.dalmetix.android.ui.dialog.rate.ShowRateDialogEvent
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.v6.api.model.PatchContainerRequest
import com.dalmetix.android.v6.model.ContainerItem
import com.dalmetix.android.ui.share.model.ShareRecipient
import org.joda.time.DateTime
import unnamed.LoadingDialog as AppDialog
import unnamed.ErrorDialogHelper
import unnamed.mapToV6

/**
 * Changed parts are sent in order: container fields, then items, then recipients. The first
 * failure dismisses the progress dialog, shows the error and returns. Later parts and both events
 * are then skipped, and nothing already sent is undone here.
 */
internal suspend fun ShareEditFragmentV6.saveShare(progressDialog: AppDialog) {
    if (containerState.hasChanged(container)) {
        val request = PatchContainerRequest(
            container.id,
            container.name,
            null,
            null,
            container.expirationDate?.let { DateTime(it).toString() },
        )

        containerRepository.updateContainerOnApi(container.id, request).apply {
            exceptionOrNull()?.let { throwable ->
                progressDialog.dismiss()
                ErrorDialogHelper(requireContext(), 2).showThrowableDialog(throwable, null)
                return
            }
        }
    }

    val data = sharedData!!
    if (itemsState.hasChanged(data)) {
        val items = data.secureItems.map { itemMapper.mapToV6(it) }

        val folders = data.folders.map { it.mapToV6() }

        val itemsList = (items + folders)
            .filterNotNull()
            .map {
                // Content falls back to the stored item. If neither has content, or encryption
                // fails, the exception leaves saveShare without the error dialog.
                val itemParam = it.decryptedContent
                    ?: secureItemRepository.get(it.itemId)?.decryptedContent
                    ?: throw RuntimeException("Cannot find decrypted content")

                // Each item's content is serialized to JSON and encrypted with this container's
                // keys.
                val dataEncrypted = Gson().toJson(itemParam)

                val encryptedContainer = cryptoManager.encryptWithContainerKeys(dataEncrypted, containerId)
                    ?: throw RuntimeException("Cannot encryptWithContainerKeys")

                ContainerItem(it.itemId, encryptedContainer, null, null, null)
            }

        containerRepository.updateContainerItemsOnApi(container, itemsList).apply {
            exceptionOrNull()?.let { throwable ->
                progressDialog.dismiss()
                ErrorDialogHelper(requireContext(), 2).showThrowableDialog(throwable, null)
                return
            }
        }
    }

    if (recipientsState.hasChanged(recipients)) {
        @Suppress("UNCHECKED_CAST")
        containerSaveUseCase.update(container, recipients as ArrayList<ShareRecipient>).apply {
            exceptionOrNull()?.let { throwable ->
                progressDialog.dismiss()
                ErrorDialogHelper(requireContext(), 2).showThrowableDialog(throwable, null)
                return
            }
        }
    }

    bus.post(ShareChangedEvent())
    bus.post(ShowRateDialogEvent())
}
