/*
 * Saves edits to a share in up to three steps, each run only when its snapshot reports a change:
 * the container's name and expiry, then its items, then its recipients. Items and folders are
 * mapped back to the newer model and encrypted with the container's keys by encryptForContainer
 * before upload. A failing step dismisses the progress dialog, shows the error and stops, so later
 * steps are skipped while earlier ones stay applied on the server. When every step passes, sticky
 * change and rate-dialog events are posted.
 */
package com.dalmetix.android.v6.ui.sharing.fragment

import com.google.gson.Gson
import com.dalmetix.android.ui.dialog.rate.ShowRateDialogEvent
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.v6.api.model.PatchContainerRequest
import com.dalmetix.android.v6.model.ContainerItem
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.ui.share.model.ShareRecipient
import org.joda.time.DateTime
import kotlin.coroutines.cancellation.CancellationException
import unnamed.LoadingDialog as AppDialog
import unnamed.ErrorDialogHelper
import unnamed.mapToV6

internal suspend fun ShareEditFragmentV6.saveShare(progressDialog: AppDialog) {
    // Only the id, name and expiry are filled in, and the expiry is sent as the string form of a
    // DateTime.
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

        // If an item has no content, or encryption fails, the progress dialog is dismissed and
        // the error dialog shown.
        val itemsList = try {
            // filterNotNull leaves out any item or folder the mappers returned null for, so it is
            // not uploaded.
            encryptForContainer((items + folders).filterNotNull(), containerId, cryptoManager, secureItemRepository)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            progressDialog.dismiss()
            ErrorDialogHelper(requireContext(), 2).showThrowableDialog(e, null)
            return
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

    // These are reached only when no step failed, including when nothing had changed.
    bus.postSticky(ShareChangedEvent())
    bus.postSticky(ShowRateDialogEvent())
}

/**
 * The items as a container holds them: each item's content (the stored item's when the item has
 * none) is serialized to JSON and encrypted with the container's keys.
 */
internal suspend fun encryptForContainer(
    items: List<SecureItemV6>,
    containerId: String,
    crypto: CryptoV6,
    secureItemRepository: SecureItemRepository,
): List<ContainerItem> = items.map {
    // Content falls back to the stored item with the same itemId; when neither has content, the
    // whole map throws and no item is uploaded.
    val itemParam = it.decryptedContent
        ?: secureItemRepository.get(it.itemId)?.decryptedContent
        ?: throw RuntimeException("Cannot find decrypted content")
    val dataEncrypted = Gson().toJson(itemParam)
    // The keys are looked up by containerId, and a null result aborts the whole list in the same
    // way.
    val encryptedContainer = crypto.encryptWithContainerKeys(dataEncrypted, containerId)
        ?: throw RuntimeException("Cannot encryptWithContainerKeys")
    ContainerItem(it.itemId, encryptedContainer, null, null, null)
}
