/*
 * Creates a shared or EA container from selected secure items and a recipient list. createEa and
 * createShare open a performance trace, switch to the IO dispatcher and call
 * createContainerWithAccountsAndItems. That method generates container keys, encrypts each item
 * through getContainerItemsBySecureItems, builds owner, account and group requests, and creates
 * the container on the API. It then stores the returned accounts and groups locally, uploads the
 * items and refreshes each item's shared status. Every failure comes back as a Result failure
 * instead of a thrown exception, except the non-null assertions on the personal container and the
 * user.
 */
package com.dalmetix.android.v6.domain.container

import com.dalmetix.android.v6.api.model.ContainerAccountRequest
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.domain.container_account.PrepareContainerAccountsRequestUseCase
import com.dalmetix.android.v6.domain.container_group.PrepareContainerGroupRequestUseCase
import com.dalmetix.android.v6.domain.secure_item.UpdateSISharedStatusUseCase
import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.model.ContainerType
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.v6.repository.ContainerAccountRepository
import com.dalmetix.android.v6.repository.ContainerGroupRepository
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.v6.model.ContainerItem
import unnamed.AuthV6Store
import unnamed.ContainerRecipient
import unnamed.Recipient
import unnamed.Gf2mArithmetic
import unnamed.JsonConverter
import unnamed.Logger
import com.google.firebase.perf.FirebasePerformance
import java.util.Date
import java.util.LinkedHashSet
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CreateContainerUseCase(
    private val authV6Store: AuthV6Store,
    private val cryptoV6: CryptoV6,
    private val secureItemRepository: SecureItemRepository,
    private val containerRepository: ContainerRepository,
    private val containerAccountRepository: ContainerAccountRepository,
    private val containerGroupRepository: ContainerGroupRepository,
    private val prepareContainerAccountsRequestUseCase: PrepareContainerAccountsRequestUseCase,
    private val prepareContainerGroupRequestUseCase: PrepareContainerGroupRequestUseCase,
    private val updateSISharedStatusUseCase: UpdateSISharedStatusUseCase,
    private val updateContainerRecipientsUseCase: UpdateContainerRecipientsUseCase,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Steps run in order and stop at the first failed Result: keys, item lookup, item encryption,
     * owner request, recipient requests, organization check, API creation, then the local and
     * per-item updates.
     */
    internal suspend fun createContainerWithAccountsAndItems(
        name: String,
        description: String,
        type: ContainerType,
        secureItemIds: Set<String>,
        recipients: List<Recipient>,
        autoExpirationDate: Date? = null,
        accountShare: Boolean = false,
        eaContainerId: String? = null
    ): Result<Unit> {
        Logger.info("createContainerWithAccountsAndItems, secureItemIds: ${secureItemIds.joinToString()}, accountShare: $accountShare, recipients: ${recipients.joinToString()}")
        // Only an account share is placed under the personal container, and the assertion throws
        // if there is none.
        val personalContainerId = if (accountShare) containerRepository.getPersonalContainer()!!.id else null
        val (publicKey, privateKey) = cryptoV6.makeContainerKeys(name)
        val publicKeyString = publicKey.value
        val privateKeyString = privateKey.value
        secureItemRepository.getSecureItems(secureItemIds.toList()).let { secureItemList: List<SecureItemV6> ->
            if (!secureItemIds.count().equals(secureItemList.count()) || secureItemList.isEmpty()) {
                return Result.failure(NoItemsInContainerException())
            }
            // The container name is passed as the key id for encrypting item payloads.
            val containerItemList: List<ContainerItem> =
                getContainerItemsBySecureItems(name, secureItemList).getOrElse { e ->
                    return Result.failure(e)
                }
            val owner = authV6Store.user!!
            // The owner's request carries the generated private key string, owner permission and
            // accepted status, and it is added after the recipient requests in the API call.
            val containerAccountRequestOwner = ContainerAccountRequest(
                UUID.randomUUID().toString(),
                PermissionV6.OWNER.value,
                owner.id,
                privateKeyString,
                ContainerStatus.ACCEPTED.value,
                null,
            )
            // The decoded private key is decrypted with the user's keys so the preparation use
            // cases can get key material for recipients.
            val ownPrivateKey =
                cryptoV6.decryptWithUserKeys(Gf2mArithmetic.decodeToBytes(privateKeyString))
            // Plain recipients, and container recipients that have an account, become account
            // requests. A container recipient with both an account and a group lands in both this
            // list and the group list.
            val accountRequestsForRecipientsWithPublicKeys =
                prepareContainerAccountsRequestUseCase.prepare(recipients.filter { it !is ContainerRecipient || it.account != null }, ownPrivateKey)
                    .getOrElse { e ->
                        return Result.failure(e) }
            val containerGroupRequests =
                prepareContainerGroupRequestUseCase.prepare(recipients.filter { it is ContainerRecipient && it.group != null }, ownPrivateKey)
                    .getOrElse { e ->
                        return Result.failure(e) }
            // Non-account shares need every item in one organization: organizations [X, X] reduce
            // to X, while [X, Y] fail.
            val organizationId = if (accountShare) {
                null
            } else {
                secureItemList.map { it.organization }.distinct().let {
                    if (it.count() != 1) {
                        return Result.failure(Exception("Cannot create container for items from different profiles"))
                    } else {
                        it[0]
                    }
                }
            }
            Logger.info("organization: $organizationId")
            containerRepository.createContainerOnApi(
                name, personalContainerId, description, type,
                organizationId, publicKeyString,
                accountRequestsForRecipientsWithPublicKeys + containerAccountRequestOwner,
                containerGroupRequests, autoExpirationDate, eaContainerId
            ).map { (containerWrapper, containerAccounts, containerGroup) ->
                containerAccounts?.let { containerAccountRepository.insertOrReplace(it) }
                containerGroup?.let { containerGroupRepository.insertOrReplace(it) }
                containerRepository.addItemsToContainerOnApi(containerWrapper, containerItemList)
                // Items are ordered by id, and within the same id the ones shared as a whole come
                // first, because false sorts before true.
                containerItemList.sortedWith(compareBy<ContainerItem>({ it.id }, { it.sharedAsAWhole != true })).forEach {
                    updateSISharedStatusUseCase(it.id)
                }
            }.getOrElse { e ->
                return Result.failure(e) }
            return Result.success(Unit)
        }
    }

    suspend fun createEa(
        name: String,
        description: String,
        secureItemIds: Set<String>,
        recipients: List<Recipient>,
        accountShare: Boolean
    ) = FirebasePerformance.startTrace("createEa").run {
        // accountShare true passes accountShare explicitly; otherwise the defaults apply, so the
        // organization check runs and there is no personal container parent or expiration date.
        withContext(ioDispatcher) {
            if (accountShare) {
                Logger.info("createEa: ${recipients.joinToString { it.email ?: "unknown" }}")
                createContainerWithAccountsAndItems(
                    name,
                    description,
                    ContainerType.EA,
                    secureItemIds,
                    recipients,
                    accountShare = true
                )
            } else {
                Logger.info("createEa: ${recipients.joinToString { (it as? ContainerRecipient)?.group?.name ?: "unknown" }}")
                createContainerWithAccountsAndItems(name, description, ContainerType.EA, secureItemIds, recipients)
            }
        }.also {
            // The trace stops after the block returns its Result.
            stop()
        }
    }

    suspend fun createShare(
        name: String,
        description: String,
        secureItemIds: LinkedHashSet<String>,
        recipients: ArrayList<Recipient>,
        autoExpirationDate: Date?,
        eaContainerId: String?,
    ) = FirebasePerformance.startTrace("createShare").run {
        withContext(ioDispatcher) {
            // If an EA id is given and that container exists locally, the recipients are added to
            // the EA and that result is returned; no new container is created.
            eaContainerId?.let { containerRepository.get(it) }?.let { container ->
                /**
                 * Code for adding recipients to EA action.
                 **/
                Logger.info("createShare: add recipients ${recipients.joinToString { it.email ?: "unknown" }} in EA ${container.name}")
                return@withContext updateContainerRecipientsUseCase.addRecipientsToAnEA(
                    container, recipients, name, secureItemIds
                )
            }
            Logger.info("createShare: ${recipients.joinToString { (it as? ContainerRecipient)?.group?.name ?: it.email ?: "unknown" }}, Name: $name, Description: $description, Expiration date: $autoExpirationDate, EA container id: $eaContainerId, Secure Item ids: ${secureItemIds.joinToString(",")}")
            // Otherwise a SHARE container is created, and eaContainerId is still forwarded even if
            // no local container matched it.
            createContainerWithAccountsAndItems(
                name, description, ContainerType.SHARE, secureItemIds, recipients,
                autoExpirationDate, eaContainerId = eaContainerId
            )
        }.also {
            stop()
        }
    }

    /**
     * runCatching turns the thrown exceptions for missing content or failed encryption into a
     * failed Result, which the caller returns as is.
     */
    suspend fun getContainerItemsBySecureItems(
        containerKeyId: String,
        secureItemList: List<SecureItemV6>
    ) = runCatching {
        // Collects the ids of folders that are themselves in the selection, so their children can
        // be marked.
        val ids = secureItemList.filter { it.type == ItemTypeV6.FOLDER }.map { it.itemId }
        secureItemList.map { secureItem ->
            val json = secureItem.decryptedContent?.let {
                JsonConverter().toJson(it)
            } ?: throw Exception("Cannot find decrypted content")
            val encryptedPayload = cryptoV6.encryptWithContainerKeys(json, containerKeyId)
                ?: throw Exception("Cannot encryptWithContainerKeys")
            // Only when an item's folder is among the selected folders does the item keep that
            // folder id and get true in the fourth argument. Folder items get true in the fifth
            // argument, and otherwise both are null rather than false. Example: a selected folder
            // F makes child x carry F and true, while a child of an unselected folder gets null
            // and null.
            ContainerItem(
                secureItem.itemId,
                encryptedPayload,
                if (secureItem.folder in ids) secureItem.folder else null,
                if (secureItem.folder in ids) true else null,
                if (secureItem.type == ItemTypeV6.FOLDER) true else null
            ).let {
                Logger.info("${secureItem.decryptedContent?.name}, sharedAsAWhole: ${it.sharedAsAWhole}, blockedInContainer: ${it.blockedInContainer}")
                it
            }
        }
    }
}
