/*
 * Sends a secure item's locally recorded changes to the server, then resets and saves the local
 * change record. The server says how to patch the item, and each entry it returns becomes one
 * request. A request carries only the fields whose changes are set, with decrypted content sent as
 * JSON encrypted under a public key. Every exit path stops the trace.
 */
package com.dalmetix.android.v6.domain.secure_item

import com.google.gson.Gson
import com.dalmetix.android.v6.api.model.PatchSecureItemRequest
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import unnamed.Logger2
import com.google.firebase.perf.FirebasePerformance.startTrace
import unnamed.stopTraceAndWrapError

class UpdateSecureItemUseCase(
    private val cryptoHelper: CryptoV6,
    private val containerRepository: ContainerRepository,
    private val secureItemRepository: SecureItemRepository
) {
    /**
     * Returns success without any request when there is nothing to send. Errors come only from
     * howToPatch or updateSecureItemOnApi, and stopTraceAndWrapError wraps them.
     */
    suspend fun update(secureItem: SecureItemV6): Result<Unit> {
        val trace = startTrace("UpdateSecureItemUseCase")
        val changes = secureItem.changes ?: run {
            trace.stop()
            return Result.success(Unit)
        }

        // changes.status is not in this list, so an item whose only change is its status returns
        // here without reaching the server.
        if (listOf(changes.content, changes.name, changes.category, changes.folder, changes.container).all { it == null }) {
            trace.stop()
            return Result.success(Unit)
        }

        Logger2.log("UpdateSecureItemUseCase, secureItem: $secureItem")

        // Ask the server how the item has to be patched
        val listPatchInfoResponse = secureItemRepository
            .howToPatch(secureItem.itemId)
            .getOrElse { return it.stopTraceAndWrapError(trace) }
        if (listPatchInfoResponse.isEmpty()) {
            // Nothing to patch on the server: delete the item locally
            secureItemRepository.deleteInDb(secureItem)
            trace.stop()
            return Result.success(Unit)
        }

        // One patch request per returned container
        val patchSecureItemRequests = mutableListOf<PatchSecureItemRequest>()
        for (response in listPatchInfoResponse) {
            // Each request is keyed by the entry's id. For example, with name and folder changed
            // and two entries returned, two requests result, each with unprotectedContent and
            // folder but no protectedContent.
            val patchSecureItemRequest = PatchSecureItemRequest(response.id)

            if (changes.name != null) {
                val unprotectedContent = secureItem.unprotectedContent
                patchSecureItemRequest.unprotectedContent = unprotectedContent
            }

            if (changes.category != null) {
                patchSecureItemRequest.favorite = secureItem.isFavorite
            }

            if (changes.folder != null) {
                patchSecureItemRequest.folder = secureItem.folder
            }

            // A container change takes precedence over a content change. The content is then
            // encrypted under the target container's key, read from containerRepository, not under
            // the key in the response.
            if (changes.container != null) {
                patchSecureItemRequest.container = secureItem.container
                val protectedContent = Gson().toJson(secureItem.decryptedContent)
                // Throws NullPointerException if the item has no container or the repository has
                // no entry for it.
                val container = containerRepository.get(patchSecureItemRequest.container!!)!!
                patchSecureItemRequest.protectedContent = cryptoHelper.encryptWithPublicKey(
                    protectedContent,
                    container.publicKey
                )
            } else if (changes.content != null) {
                // Without a container change, the content is encrypted with the public key of the
                // entry returned by howToPatch.
                val protectedContent = Gson().toJson(secureItem.decryptedContent)
                patchSecureItemRequest.protectedContent = cryptoHelper.encryptWithPublicKey(
                    protectedContent,
                    response.publicKey
                )
            }

            patchSecureItemRequests.add(patchSecureItemRequest)
        }

        // Send the patch requests
        secureItemRepository
            .updateSecureItemOnApi(secureItem, changes.status, patchSecureItemRequests)
            .getOrElse { return it.stopTraceAndWrapError(trace) }
        // This runs only after the API call succeeds. The change record is reset here and saved
        // under itemId, so a failed call returns earlier and leaves the record unchanged.
        secureItem.changes?.status = null
        secureItem.changes?.activate()
        secureItem.changes?.removeContent()
        secureItem.changes?.remove()
        secureItem.changes?.free()
        secureItemRepository.updateChanges(secureItem.itemId, secureItem.changes)

        trace.stop()
        return Result.success(Unit)
    }
}
