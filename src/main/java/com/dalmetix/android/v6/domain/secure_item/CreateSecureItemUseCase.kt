/*
 * Posts a newly created secure item to the server once for each target the repository reports.
 * invoke picks the personal or organization container, asks howToPost for the targets, and hands
 * each one to createOrAddToContainer. That method either creates the item directly or encrypts its
 * content as a container item. The create change is cleared and saved after each successful post,
 * and the first failure is returned at once.
 */
package com.dalmetix.android.v6.domain.secure_item

import com.dalmetix.android.v6.api.model.HowPostResponse
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.ContainerItem
import com.dalmetix.android.v6.model.ContainerType
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import unnamed.Container
import unnamed.JsonConverter
import unnamed.Logger2
import com.google.firebase.perf.FirebasePerformance

class CreateSecureItemUseCase(
    private val crypto: CryptoV6,
    private val containerRepository: ContainerRepository,
    private val secureItemRepository: SecureItemRepository,
) {
    /**
     * Turns the decrypted content into JSON and encrypts it with the target's public key. It then
     * adds it as a single container item, with the folder flag true for folders and null
     * otherwise, and maps the result to Unit.
     */
    private suspend fun addItemToContainer(secureItem: SecureItemV6, container: Container, publicKey: String): Result<Unit> {
        val payload = JsonConverter().toJson(secureItem.decryptedContent)
        val encPayload = crypto.encryptWithPublicKey(payload, publicKey)

        val containerItem = ContainerItem(
            secureItem.itemId,
            encPayload,
            null,
            null,
            if (secureItem.type == ItemTypeV6.FOLDER) true else null,
        )
        return containerRepository.addItemsToContainerOnApi(container, listOf(containerItem)).map { }
    }

    private suspend fun createOrAddToContainer(howPostResponse: HowPostResponse, secureItemV6: SecureItemV6): Result<Unit> {
        // Every response must carry a container id, because a null one throws here.
        val containerId = howPostResponse.containerId!!
        // A container that is not in the local repository makes this target fail with a message
        // naming the response.
        val container = containerRepository.get(containerId)
            ?: return Result.failure(Exception("container is null for relative: $howPostResponse"))

        // Own and invite containers get the item created directly. Linked containers, shares that
        // hold the item's folder, and the emergency access to the entire account (a child of the
        // personal container), get it added as a container item. Any other type (such as the
        // combined personal-and-all-organizations one) is never a posting target.
        when (container.type) {
            ContainerType.PERSONAL,
            ContainerType.ORGANIZATION,
            ContainerType.INVITE,
                -> secureItemRepository.createSecureItemOnApi(secureItemV6, howPostResponse.publicKey)
                .onFailure { return Result.failure(it) }

            ContainerType.EMERGENCY_ACCESS,
            ContainerType.SHARE,
            ContainerType.LINK_PERSONAL,
            ContainerType.LINK_ORGANIZATION,
            ContainerType.LINK_ORG_GROUP,
                -> addItemToContainer(secureItemV6, container, howPostResponse.publicKey)
                .onFailure { return Result.failure(it) }

            else -> return Result.failure(
                Exception("Unknown container type: ${container.type}")
            )
        }
        return Result.success(Unit)
    }

    /**
     * Returns success without doing anything when the item has no pending create.
     */
    suspend operator fun invoke(item: SecureItemV6): Result<Unit> {
        val trace = FirebasePerformance.startTrace("CreateSecureItemUseCase")
        try {
            // Early checks
            if (item.changes?.create == null) return Result.success(Unit)
            Logger2.log("CreateSecureItemUseCase, secureItem: $item")

            val organization = item.organization
            // An item with no organization goes to the personal container, and one with an
            // organization goes to that organization's container.
            val container = if (organization == null) {
                containerRepository.getPersonalContainer()
            } else {
                containerRepository.getOrgContainer(organization)
            }
            val containerId = container?.id
            if (containerId != null) {
                item.container = containerId

                // Determine ways to post this item and post it each way, stopping at the first failure
                val relativesList = secureItemRepository.howToPost(item, containerId)
                    .getOrElse { return Result.failure(it) }
                // Targets are posted in the order they are returned. For example, if the second of
                // two fails, the first stays posted and its cleared create change is already
                // saved.
                relativesList.forEach { relative ->
                    createOrAddToContainer(relative, item).onFailure { return Result.failure(it) }
                    item.changes?.clearCreate()
                    secureItemRepository.updateChanges(item.itemId, item.changes)
                }
            } else if (containerRepository.areContainersSynced()) {
                // A missing container is reported as a failure only once containers are synced.
                // Otherwise this call returns success with the create change still set, so a later
                // call can try again.
                return Result.failure(Exception("cannot find container for org ${item.organization} and secureItem: $item"))
            }
            return Result.success(Unit)
        } finally {
            // Stopping the trace in finally ends it on every early return and on every thrown
            // exception.
            trace.stop()
        }
    }
}
