/*
 * Runs one incremental download sync. The sync first checks the account's master-password version
 * against the server, then fetches everything changed since the stored "sync_since" cursor and
 * writes each entity list into its repository. After that it reconciles secure items (decrypt,
 * then re-encrypt with container keys), refreshes shared status, runs the pending-item handlers
 * and applies server-side deletions. The cursor is advanced only after all of this returns, so a
 * thrown exception leaves it unchanged and the next run asks for the same window again.
 */
package com.dalmetix.android.v6.sync

import com.dalmetix.android.http.beans.AccountResponseV5
import com.dalmetix.android.http.beans.AccountStatus
import com.dalmetix.android.http.exception.NoConnectionException
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.sync.exception.MasterPasswordUpdatedException
import com.dalmetix.android.ui.share.event.SharesRefreshEvent
import com.dalmetix.android.v6.api.api.SyncApi
import com.dalmetix.android.v6.api.model.PendingResponse
import com.dalmetix.android.v6.api.model.SecureItemResponse
import com.dalmetix.android.v6.api.model.SyncResponse
import com.dalmetix.android.v6.api.model.ToDeleteResponse
import com.dalmetix.android.v6.database.model.DomainRule
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.model.ContainerType
import com.dalmetix.android.v6.model.DecryptedContent
import com.dalmetix.android.v6.model.GroupPermission
import com.dalmetix.android.v6.model.NotificationType
import com.dalmetix.android.v6.repository.AccountRepository
import com.dalmetix.android.v6.repository.ContainerAccountRepository
import com.dalmetix.android.v6.repository.ContainerGroupRepository
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.repository.DomainRuleRepository
import com.dalmetix.android.v6.repository.GroupAccountRepository
import com.dalmetix.android.v6.repository.GroupRepository
import com.dalmetix.android.v6.repository.NotificationRepository
import com.dalmetix.android.v6.repository.OrganizationRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.v6.repository.SecureItemTagRepository
import com.dalmetix.android.v6.repository.SecurityScoreRepository
import com.dalmetix.android.v6.repository.SettingAccountRepository
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.domain.account.HandlePendingAccountUseCase
import com.dalmetix.android.v6.domain.auth.ConfirmPasswordViaMpTableUseCase
import com.dalmetix.android.v6.domain.container_account.HandlePendingContainerAccountUseCase
import com.dalmetix.android.v6.domain.container_group.HandlePendingContainerGroupsUseCase
import com.dalmetix.android.v6.domain.group.HandlePendingGroupsUseCase
import com.dalmetix.android.v6.domain.group_account.HandlePendingGroupAccountsUseCase
import com.dalmetix.android.v6.domain.secure_item.UpdateSISharedStatusUseCase
import com.dalmetix.android.v6.model.ContainerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.AccountEntity
import unnamed.AuthV6Store
import unnamed.AuthV6Store2
import unnamed.ContainerAccount
import unnamed.Container
import unnamed.ContainerGroup
import unnamed.GroupAccountEntity
import unnamed.GroupEntity
import unnamed.JsonConverter
import unnamed.Logger2
import unnamed.Notification2
import unnamed.OrganizationEntity
import unnamed.ApiClient
import unnamed.SecureItemTagEntity
import unnamed.SecurityScoreEntity
import unnamed.SettingAccount
import unnamed.AppComponentHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Gets all collaborators by field injection in init, so an instance is usable as soon as it is
 * constructed and needs no arguments; sync() is the entry point and calls the other public methods
 * in a fixed order.
 */
class SyncV6Download {

    @Inject
    lateinit var syncApi: SyncApi

    @Inject
    lateinit var dataStore: ApiClient

    @Inject
    lateinit var secureItemRepository: SecureItemRepository

    @Inject
    lateinit var containerRepository: ContainerRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var containerAccountRepository: ContainerAccountRepository

    @Inject
    lateinit var organizationRepository: OrganizationRepository

    @Inject
    lateinit var secureItemTagRepository: SecureItemTagRepository

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var groupRepository: GroupRepository

    @Inject
    lateinit var groupAccountRepository: GroupAccountRepository

    @Inject
    lateinit var containerGroupRepository: ContainerGroupRepository

    @Inject
    lateinit var domainRuleRepository: DomainRuleRepository

    @Inject
    lateinit var securityScoreRepository: SecurityScoreRepository

    @Inject
    lateinit var settingAccountRepository: SettingAccountRepository

    @Inject
    lateinit var authV6Store: AuthV6Store

    @Inject
    lateinit var cryptoV6: CryptoV6

    @Inject
    lateinit var gson: JsonConverter

    @Inject
    lateinit var updateSISharedStatusUseCase: UpdateSISharedStatusUseCase

    /**
     * Dispatcher used both for the blocking account check and as the scope for the detached
     * recycler-bin deletion.
     */
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var handlePendingAccountUseCase: HandlePendingAccountUseCase

    @Inject
    lateinit var handlePendingContainerAccountUseCase: HandlePendingContainerAccountUseCase

    @Inject
    lateinit var handlePendingContainerGroupsUseCase: HandlePendingContainerGroupsUseCase

    @Inject
    lateinit var handlePendingGroupAccountsUseCase: HandlePendingGroupAccountsUseCase

    @Inject
    lateinit var handlePendingGroupsUseCase: HandlePendingGroupsUseCase

    @Inject
    lateinit var confirmPasswordViaMpTableUseCase: ConfirmPasswordViaMpTableUseCase

    init {
        // Fills every lateinit field above, so this must run before any method touches them; the
        // component holder has to be ready before the first instance is created.
        AppComponentHolder.getComponent().inject(this)
    }

    companion object {
        /**
         * These three sets are class-wide and shared by every instance; syncDeletedOnApiData
         * replaces them wholesale (never merges), so they only ever hold the ids from the most
         * recent deletion response, or stay empty if none has arrived.
         */
        var deletedSecureItemIds: Set<String> = HashSet()
        var deletedSecureItemTagIds: Set<String> = HashSet()
        var deletedDomainRuleIds: Set<String> = HashSet()
    }

    /**
     * Order matters: the account check can throw and abort before any network sync, and the cursor
     * is written last, so a failure anywhere in between keeps the old cursor.
     */
    suspend fun sync() {
        Logger2.d("SyncV6Download")

        checkAccount()

        // The cast is needed only to reach the raw preferences; it throws ClassCastException if
        // the injected store is some other implementation.
        val sp = (authV6Store as AuthV6Store2).prefs
        val syncSince = sp.getString("sync_since", null)
        Logger2.d("syncSince: ${sp.getString("sync_since", null)}")

        val response = syncApi.sync(syncSince)
        // A null body, such as from an error response, is reported as no connection, and nothing
        // is saved.
        val body = response.body() ?: throw NoConnectionException(AppComponentHolder.getAppContext())
        saveApiData(body)

        // Global equivalent domains are fetched only while none are stored, so this runs on the
        // first sync or after they have been cleared, not on every sync.
        if (domainRuleRepository.getGlobalDomainsCount() == 0) {
            domainRuleRepository.syncGlobalEquivalentDomains()
        }

        // The new cursor is the latest syncDate across every entity list, with accounts using
        // modified instead. If the response has no dates at all, the previous syncSince is kept,
        // which may still be null.
        authV6Store.setSyncSince(
            sequenceOf(
                body.accounts.map { it.modified },
                body.containers.mapNotNull { it.syncDate },
                body.containerAccounts.mapNotNull { it.syncDate },
                body.containerGroups.mapNotNull { it.syncDate },
                body.domainRules.mapNotNull { it.syncDate },
                body.groups.mapNotNull { it.syncDate },
                body.groupAccounts.mapNotNull { it.syncDate },
                body.notifications.map { it.syncDate },
                body.organizations.mapNotNull { it.syncDate },
                body.secureItems.mapNotNull { it.syncDate },
                body.secureItemTags.mapNotNull { it.syncDate },
                body.securityScores.mapNotNull { it.syncDate },
                body.settingAccounts.mapNotNull { it.syncDate }
            ).flatten().maxOrNull()?.let {
                // Formatting in UTC with a literal 'Z' and three millisecond digits gives the same
                // string shape the cursor is sent back in; the formatter is built per call because
                // SimpleDateFormat is not thread-safe.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.format(it)
            } ?: syncSince
        )
        // Reads the preference back only to log what setSyncSince actually stored.
        val sp2 = (authV6Store as AuthV6Store2).prefs
        Logger2.d("set syncSince: ${sp2.getString("sync_since", null)}")
    }

    /**
     * Only returns early or throws; on success its sole lasting effect is storing the
     * change-required flag.
     */
    suspend fun checkAccount() {
        val email = MemoryStore.INSTANCE.EMAIL
        // The remote check runs on the IO dispatcher; the rest continues on the caller's context.
        val checkResponse = withContext(ioDispatcher) { dataStore.checkAccountV6(email) }
        @Suppress("UNCHECKED_CAST")
        val accountResponse = (checkResponse.accounts as List<AccountResponseV5>).firstOrNull { it.email == email }

        // A missing or NOT_EXISTS account returns quietly, so the sync goes on and the
        // change-required flag is left as it was.
        if (accountResponse == null || accountResponse.status == AccountStatus.NOT_EXISTS) {
            Logger2.i("Account not found, email: $email")
            return
        }

        // Without a stored user there is no local version to compare, so the check is skipped.
        val user = authV6Store.user ?: return

        val mpVersionLocal = user.mpVersion
        val mpVersionRemote = accountResponse.masterPasswordVersion

        Logger2.d("local mp_version v6: $mpVersionLocal, server mp_version v6: $mpVersionRemote")

        // A null remote version counts as a mismatch too; for example, local 3 against remote 4,
        // or against null, goes to confirmation, while 3 against 3 skips it.
        if (mpVersionRemote == null || mpVersionLocal != mpVersionRemote) {
            // Only a failed confirmation stops the sync, by rethrowing as
            // MasterPasswordUpdatedException; a successful one falls through to the flag update
            // below.
            confirmPasswordViaMpTableUseCase.attempt(mpVersionLocal, mpVersionRemote).exceptionOrNull()?.let {
                Logger2.e(it)
                throw MasterPasswordUpdatedException("Password updated on v6", true)
            }
        }

        authV6Store.setMpChangeRequired(accountResponse.masterPasswordChangeRequired)
    }

    /**
     * The order matters: plain entity lists are stored first, secure items after, then shared
     * status, pending items and deletions, and the refresh event is posted only when every step
     * before it has finished.
     */
    suspend fun saveApiData(body: SyncResponse) {
        containerRepository.insertOrReplace(body.containers.map { Container(it) })
        accountRepository.insertOrReplace(body.accounts.map { AccountEntity(it) })
        containerAccountRepository.insertOrReplace(body.containerAccounts.map {
            ContainerAccount(it)
        })
        // Built field by field rather than through a response constructor; the argument order has
        // to match the entity's parameter order.
        organizationRepository.insertOrReplace(body.organizations.map {
            OrganizationEntity(
                it.id,
                it.created,
                it.modified,
                it.deleted,
                it.syncDate,
                it.name,
                it.publicKey,
                it.iconUrl
            )
        })
        secureItemTagRepository.insertOrReplace(body.secureItemTags.map {
            SecureItemTagEntity(it)
        })
        notificationRepository.insertOrReplace(body.notifications.map {
            // The raw type value is mapped through NotificationType.fromValue before storage.
            Notification2(
                it.id,
                it.title,
                NotificationType.fromValue(it.type),
                it.summary,
                it.senderEmail,
                it.seen,
                it.created,
                it.modified,
                it.syncDate
            )
        })

        groupRepository.insertOrReplace(body.groups.map { GroupEntity(it) })
        // The permission is stored as a GroupPermission mapped from the raw response value.
        groupAccountRepository.insertOrReplace(body.groupAccounts.map { groupAccountResponse ->
            GroupAccountEntity(
                groupAccountResponse.id,
                groupAccountResponse.group,
                groupAccountResponse.account,
                GroupPermission.fromValue(groupAccountResponse.permission),
                groupAccountResponse.created,
                groupAccountResponse.deleted,
                groupAccountResponse.modified,
                groupAccountResponse.syncDate,
                groupAccountResponse.privateKey
            )
        })

        containerGroupRepository.insertOrReplace(body.containerGroups.map { ContainerGroup(it) })
        domainRuleRepository.insertOrReplace(body.domainRules.map { DomainRule(it) })
        securityScoreRepository.insertOrReplace(body.securityScores.map { SecurityScoreEntity(it) })
        settingAccountRepository.insertOrReplace(body.settingAccounts.map { SettingAccount(it) })

        // Runs after the container rows above are stored, because items are decrypted with keys
        // looked up by their container id.
        saveSecureItems(body.secureItems)

        // This second pass covers stored items that still lack decrypted content, including ones
        // from earlier syncs, and not only those in this response.
        decryptSecureItems()

        encryptSecureItems()

        // Sorting by id keeps duplicates together, and within one id the key sharedAsAWhole !=
        // true puts true first; e.g. (b,false),(a,null),(a,true) becomes
        // (a,true),(a,null),(b,false). The use case is then called once per entry, duplicates
        // included.
        body.containers.flatMap { response ->
            ContainerType.fromValue(response.containerType ?: ContainerType.PERSONAL.value)
            ContainerStatus.fromValue(response.containerType ?: ContainerStatus.UNKNOWN.value)
            response.items
        }.sortedWith(compareBy<ContainerItem>({ it.id }, { it.sharedAsAWhole != true })).forEach { item ->
            updateSISharedStatusUseCase(item.id)
        }

        // Pending handlers run after the regular data is saved, so they work against this
        // response's entities.
        handlePendingItems(body.pending)

        // A response without a deletion section leaves the shared deleted-id sets from the
        // previous call untouched.
        body.toDeleteResponse?.let { syncDeletedOnApiData(it) }

        EventBus.getDefault().post(SharesRefreshEvent())
    }

    /**
     * Builds an id-to-modified map of local items, then keeps a server item unless the local copy
     * is strictly newer. Equal timestamps are overwritten by the server copy, because after() is
     * strict.
     */
    suspend fun saveSecureItems(secureItemsResponse: List<SecureItemResponse>) {
        val secureItemsLocal = secureItemRepository.getAll()
        val secureItemsLocalModifiedDatesMap = mutableMapOf<String, Date>()
        secureItemsLocal.forEach { secureItemLocal ->
            secureItemsLocalModifiedDatesMap[secureItemLocal.itemId] = secureItemLocal.modified
        }

        val secureItemsToSave = secureItemsResponse.map secureItemsLoop@{ secureItemResponse ->
            val secureItemModifiedDate = secureItemsLocalModifiedDatesMap[secureItemResponse.id]

            if (secureItemModifiedDate != null && secureItemModifiedDate.after(secureItemResponse.modified)) {
                Logger2.d("skip syncing: ${secureItemResponse.id}, modified: ${secureItemResponse.modified}, modified local: $secureItemModifiedDate")
                return@secureItemsLoop null
            }

            // A decryption failure is only logged and the item is still saved without decrypted
            // content. Only a decrypt result that will not parse as DecryptedContent drops the
            // item from this save.
            val secureItem = SecureItemV6(secureItemResponse)
            val json = try {
                decryptProtectedContent(
                    secureItemResponse.protectedContent,
                    secureItemResponse.container
                )
            } catch (e: Exception) {
                Logger2.e(e)
                null
            }
            if (json != null) {
                try {
                    secureItem.decryptedContent = gson.fromJson(DecryptedContent::class.java, json)
                } catch (e: Exception) {
                    Logger2.e(e, "Cannot convert: ${secureItemResponse.id}")
                    return@secureItemsLoop null
                }
            }
            secureItem
        }.filterNotNull()

        // Skipped and unparseable items are not written, so their stored rows stay as they were.
        secureItemRepository.insertOrReplace(secureItemsToSave)
    }

    /** An item's protected content, decrypted with the keys of its container. */
    private suspend fun decryptProtectedContent(protectedContent: String, containerId: String): String? {
        Logger2.d("decryptProtectedContent")
        return cryptoV6.decryptWithContainerKeys(protectedContent, containerId)
    }

    /**
     * Decrypts the stored itemName of each not-yet-decrypted item with its container's keys. Any
     * exception, including a null itemName or container hitting !!, removes that item from the
     * list. That item is then absent from the write-back and keeps its stored state.
     */
    suspend fun decryptSecureItems() {
        val secureItems = secureItemRepository.getAllNotDecrypted().toMutableList()

        if (secureItems.isEmpty()) {
            return
        }

        Logger2.d("decrypt ${secureItems.size} secure items")

        // An explicit iterator is used because removing from the list while looping over it with
        // for-each would throw ConcurrentModificationException.
        val iterator = secureItems.iterator()
        while (iterator.hasNext()) {
            val secureItem = iterator.next()
            try {
                val decryptedJson = decryptProtectedContent(secureItem.itemName!!, secureItem.container!!)
                secureItem.decryptedContent = gson.fromJson(DecryptedContent::class.java, decryptedJson)
            } catch (e: Exception) {
                Logger2.w(e)
                iterator.remove()
            }
        }

        secureItemRepository.insertOrReplace(secureItems)
        // The logged count is after removals, so it can be lower than the count logged before the
        // loop.
        Logger2.d("decrypt ${secureItems.size} secure items done")
    }

    /**
     * Re-encrypts each item's decrypted JSON with the keys of its personal or organization
     * container and stores the result as itemName. Each item is saved or deleted on its own,
     * rather than in one batch.
     */
    suspend fun encryptSecureItems() {
        val secureItems = secureItemRepository.getAllNotEncrypted()

        if (secureItems.isEmpty()) {
            return
        }

        Logger2.d("encrypt ${secureItems.size} secure items")

        for (secureItem in secureItems) {
            val decryptedJson = gson.toJson(secureItem.decryptedContent)
            val organization = secureItem.organization
            // Items without an organization belong to the personal container (as CreateSecureItemUseCase picks it).
            val container = if (organization == null) {
                containerRepository.getPersonalContainer()
            } else {
                containerRepository.getOrgContainer(organization)
            }

            // If no container is found or encryption returns null, itemName becomes null and the
            // item is removed from the database instead of saved, so a later download can bring it
            // back.
            val eciItemName = container?.let {
                cryptoV6.encryptWithContainerKeys(decryptedJson!!, it.id)
            }
            secureItem.itemName = eciItemName

            if (eciItemName == null) {
                Logger2.i("Cannot encrypt secure item, deleting to re-sync")
                secureItemRepository.deleteInDb(secureItem)
            } else {
                secureItemRepository.insertOrReplace(secureItem)
            }
        }

        Logger2.d("encrypt ${secureItems.size} secure items done")
    }

    /**
     * The account handler runs whenever an account is present, while each list handler runs only
     * for a non-null, non-empty list; the order is account, container accounts, container groups,
     * group accounts, groups.
     */
    suspend fun handlePendingItems(pendingResponse: PendingResponse) {
        pendingResponse.account?.let {
            handlePendingAccountUseCase.handle(it)
        }

        pendingResponse.containerAccounts?.let {
            if (it.isNotEmpty()) {
                handlePendingContainerAccountUseCase.handle(it)
            }
        }

        pendingResponse.containerGroups?.let {
            if (it.isNotEmpty()) {
                handlePendingContainerGroupsUseCase.handle(it)
            }
        }

        pendingResponse.groupAccounts?.let {
            if (it.isNotEmpty()) {
                handlePendingGroupAccountsUseCase.handle(it)
            }
        }

        pendingResponse.groups?.let {
            if (it.isNotEmpty()) {
                handlePendingGroupsUseCase.handle(it)
            }
        }
    }

    /**
     * Every null id list becomes an empty set, so each deletedOnApi call below always gets a
     * non-null set. Secure item, tag and domain rule ids are only kept in the shared companion
     * sets, and this method makes no repository deletion call for them.
     */
    suspend fun syncDeletedOnApiData(toDeleteResponse: ToDeleteResponse) {
        deletedSecureItemIds = toDeleteResponse.secureItemIds?.toSet() ?: HashSet()
        deletedSecureItemTagIds = toDeleteResponse.secureItemTagIds?.toSet() ?: HashSet()
        deletedDomainRuleIds = toDeleteResponse.domainRulesIds?.toSet() ?: HashSet()
        val deletedContainerIds = toDeleteResponse.containerIds?.toSet() ?: HashSet()
        val deletedContainerAccountIds = toDeleteResponse.containerAccountIds?.toSet() ?: HashSet()
        val deletedAccountMapIds = toDeleteResponse.accountMapIds?.toSet() ?: HashSet()
        val deletedOrganizationIds = toDeleteResponse.organizationIds?.toSet() ?: HashSet()
        val deletedNotificationIds = toDeleteResponse.notificationIds?.toSet() ?: HashSet()
        val deletedRecyclerBinIds = toDeleteResponse.recyclerBinIds?.toMutableSet() ?: HashSet()
        val deletedCustomViewIds = toDeleteResponse.customViewIds?.toSet() ?: HashSet()
        val deletedDisableListIds = toDeleteResponse.disableListIds?.toSet() ?: HashSet()
        val deletedGroupIds = toDeleteResponse.groupIds?.toSet() ?: HashSet()
        val deletedGroupAccountIds = toDeleteResponse.groupAccountIds?.toSet() ?: HashSet()
        val deletedContainerGroupIds = toDeleteResponse.containerGroupIds?.toSet() ?: HashSet()
        // This local shadows the companion field of the same name but is built from the same list,
        // so the log and the security score call below see the same ids.
        val deletedSecureItemIds = toDeleteResponse.secureItemIds?.toSet() ?: HashSet()
        val deletedSettingAccountIds = toDeleteResponse.settingAccountIds?.toSet() ?: HashSet()

        Logger2.d(
            "deletedSecureItemsIds: %s, deletedContainerIds: %s, deletedContainerAccountIds: %s, deletedAccountMapIds: %s, deletedSecureItemTagIds: %s, deletedNotificationIds: %s, deletedRecyclerBinIds: %s, deletedDomainRulesIds: %s, deletedCustomViewIds: %s, deletedDisableListIds: %s, deletedGroupIds: %s, deletedGroupAccountIds: %s, deletedContainerGroupIds: %s, deletedSecureItemIds: %s, deletedSettingAccounts: %s, deletedOrganizationIds: %s.".format(
                deletedSecureItemIds.joinToString(), deletedContainerIds.joinToString(), deletedContainerAccountIds.joinToString(), deletedAccountMapIds.joinToString(),
                deletedSecureItemTagIds.joinToString(), deletedNotificationIds.joinToString(), deletedRecyclerBinIds.joinToString(), deletedDomainRuleIds.joinToString(),
                deletedCustomViewIds.joinToString(), deletedDisableListIds.joinToString(), deletedGroupIds.joinToString(), deletedGroupAccountIds.joinToString(),
                deletedContainerGroupIds.joinToString(), deletedSecureItemIds.joinToString(), deletedSettingAccountIds.joinToString(), deletedOrganizationIds.joinToString()
            )
        )

        val secureItemIdsToUpdate = mutableSetOf<String>()

        // Item ids are collected from each container before the containers are marked deleted,
        // while the container rows can still be read.
        if (deletedContainerIds.isNotEmpty()) {
            deletedContainerIds.forEach { containerId ->
                containerRepository.get(containerId)?.items?.forEach {
                    secureItemIdsToUpdate.add(it.id)
                }
            }
            containerRepository.deletedOnApi(deletedContainerIds)
        }

        // The set removes duplicates, so an item in two deleted containers gets its shared status
        // refreshed once.
        secureItemIdsToUpdate.forEach { itemId ->
            updateSISharedStatusUseCase(itemId)
        }

        containerAccountRepository.deletedOnApi(deletedContainerAccountIds)
        accountRepository.deletedOnApi(deletedAccountMapIds)
        organizationRepository.deletedOnApi(deletedOrganizationIds)
        notificationRepository.deletedOnApi(deletedNotificationIds)
        groupRepository.deletedOnApi(deletedGroupIds)
        groupAccountRepository.deletedOnApi(deletedGroupAccountIds)
        containerGroupRepository.deletedOnApi(deletedContainerGroupIds)
        securityScoreRepository.deletedOnApi(deletedSecureItemIds)
        settingAccountRepository.deletedOnApi(deletedSettingAccountIds)

        // The recycler-bin deletion runs in a new, detached scope on the IO dispatcher. This
        // method returns, and the refresh event in saveApiData may be posted, without waiting for
        // it, and an exception thrown there does not reach the caller of sync.
        if (deletedRecyclerBinIds.isNotEmpty()) {
            CoroutineScope(ioDispatcher).launch {
                deleteRecyclerBinItems(deletedRecyclerBinIds)
            }
        }
    }

}
