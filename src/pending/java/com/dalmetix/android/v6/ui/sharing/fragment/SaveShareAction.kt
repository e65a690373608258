package com.dalmetix.android.v6.ui.sharing.fragment

import com.google.gson.Gson
import com.dalmetix.android.ui.dialog.rate.ShowRateDialogEvent
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.v6.api.model.PatchContainerRequest
import com.dalmetix.android.v6.model.ContainerItem
import org.joda.time.DateTime
import unnamed.AppDialog
import unnamed.ErrorDialogHelper
import unnamed.mapToV6 as asSecureItemV6

/**
 * Changed parts are sent in order: container fields, then items, then recipients. The first
 * failure dismisses the progress dialog, shows the error and returns. Later parts and both events
 * are then skipped, and nothing already sent is undone here.
 */
internal suspend fun ShareEditFragmentV6.saveShare(progressDialog: AppDialog) {
    if (containerState.hasChanged(container)) {
        val request = PatchContainerRequest(
            name = container.name,
            expiresOn = container.expirationDate?.let { DateTime(it).toString() },
        )

        containerRepository.patchContainer(container.id, request).apply {
            exceptionOrNull()?.let { throwable ->
                progressDialog.dismiss()
                ErrorDialogHelper(requireContext(), 2).showThrowableDialog(throwable, null)
                return
            }
        }
    }

    val data = sharedData!!
    if (itemsState.hasChanged(data)) {
        val items = data.secureItems.map { secureItemMapper.mapToSecureItemV6(it) }

        val folders = data.folders.map { it.asSecureItemV6() }

        val itemsList = (items + folders)
            .filterNotNull()
            .map {
                // Content falls back to the stored item. If neither has content, or encryption
                // fails, the exception leaves saveShare without the error dialog.
                val itemParam = it.decryptedContent
                    ?: secureItemRepository.getById(it.id)?.decryptedContent
                    ?: throw RuntimeException("Cannot find decrypted content")

                // Each item's content is serialized to JSON and encrypted with this container's
                // keys.
                val dataEncrypted = Gson().toJson(itemParam)

                val encryptedContainer = cryptoV6.encryptWithContainerKeys(dataEncrypted, containerId)?.value
                    ?: throw RuntimeException("Cannot encryptWithContainerKeys")

                ContainerItem(it.id, encryptedContainer)
            }

        containerRepository.updateItems(container, itemsList).apply {
            exceptionOrNull()?.let { throwable ->
                progressDialog.dismiss()
                ErrorDialogHelper(requireContext(), 2).showThrowableDialog(throwable, null)
                return
            }
        }
    }

    if (recipientsState.hasChanged(recipients)) {
        updateContainerRecipientsUseCase.update(container, recipients).apply {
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
