/*
 * Reconciles a container's member accounts and groups with a wanted list of share recipients and
 * pushes the differences to the API. `update` drives the flow. It first diffs accounts with
 * `prepareAccountsData`, then runs `addAccounts`, `updatePermissionsOnAccounts` and
 * `deleteAccounts` in that order. Only for containers with an expiration does it go on to diff
 * groups with `prepareGroupsData` and apply them. Adding members reuses the container's private
 * key: it is read from the current user's own container account, decrypted with the user's keys,
 * and re-wrapped for each new member. Every step returns on the first failure, so steps that
 * already ran are not undone.
 */
package com.dalmetix.android.v6.domain.container

import com.google.firebase.perf.metrics.AddTrace
import com.dalmetix.android.database.Permission
import com.dalmetix.android.ui.share.model.ShareRecipient
import com.dalmetix.android.v6.api.model.ContainerGroupRequest
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.domain.container_account.PrepareContainerAccountsRequestUseCase
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.v6.repository.AccountRepository
import com.dalmetix.android.v6.repository.ContainerAccountRepository
import com.dalmetix.android.v6.repository.ContainerGroupRepository
import java.util.UUID
import unnamed.AccountEntity
import unnamed.AccountsData
import unnamed.AuthV6Store
import unnamed.ContainerAccount
import unnamed.ContainerAccountRecipient
import unnamed.Container
import unnamed.Gf2mArithmetic
import unnamed.GroupUpdateData
import unnamed.Logger
import unnamed.Recipient

class UpdateContainerRecipientsUseCase(
    private val containerAccountRepository: ContainerAccountRepository,
    private val containerGroupRepository: ContainerGroupRepository,
    private val accountRepository: AccountRepository,
    private val cryptoV6: CryptoV6,
    private val authV6Store: AuthV6Store,
    private val prepareContainerAccountsRequestUseCase: PrepareContainerAccountsRequestUseCase,
) {

    /**
     * Needs a logged-in user whose own container account carries the key note; otherwise it fails
     * before any API call. The decrypted private key goes to
     * `prepareContainerAccountsRequestUseCase`, which builds the per-recipient request sent in one
     * API call.
     */
    suspend fun addAccounts(containerId: String, accounts: List<Recipient>): Result<Unit> {
        val user = authV6Store.user ?: return Result.failure(IllegalStateException("User not found"))
        val containerAccount = containerAccountRepository.fetchContainerAccount(containerId, user.id)
            .getOrElse { return Result.failure(it) }
        // The container's private key is stored in the note in Base64, encrypted with the current
        // user's keys.
        val accountPk = containerAccount?.note
            ?: return Result.failure(IllegalStateException("Container account private key not found"))
        // Decoding must come before `decryptWithUserKeys`, which works on the decoded value rather
        // than the stored note.
        val accPrivateKey = Gf2mArithmetic.decode(accountPk)
        val privateKey = cryptoV6.decryptWithUserKeys(accPrivateKey)

        val accountsData = prepareContainerAccountsRequestUseCase.prepare(accounts, privateKey)
            .getOrElse { return Result.failure(it) }

        containerAccountRepository.addAccountsToContainerOnApi(containerId, accountsData)
            .onFailure { return Result.failure(it) }
        return Result.success(Unit)
    }

    /**
     * Adds new trusted contacts to an existing emergency-access container: the container keeps its
     * name and items, only the recipients' accounts join it.
     */
    suspend fun addRecipientsToAnEA(container: Container, recipients: List<Recipient>, name: String, secureItemIds: Set<String>): Result<Unit> {
        // Only the container id and recipients reach `addAccounts`; `name` and `secureItemIds`
        // appear here only in the log line.
        Logger.d("addRecipientsToAnEA ${container.id} ($name), items: ${secureItemIds.size}")
        return addAccounts(container.id, recipients)
    }

    /**
     * For each group recipient, the container key is fetched and decrypted again, then
     * re-encrypted for the group id. Each group gets a fresh random UUID as its request id. An
     * empty list still reaches the API call, but `update` only calls this with a non-empty list.
     */
    suspend fun addGroups(containerId: String, recipients: ArrayList<ShareRecipient>): Result<Unit> {
        val accountsData = recipients.map { recipient ->
            val user = authV6Store.user ?: return Result.failure(IllegalStateException("User not found"))
            val containerAccount = containerAccountRepository.fetchContainerAccount(containerId, user.id)
                .getOrElse { return Result.failure(it) }
            val accountPk = containerAccount?.note
                ?: return Result.failure(IllegalStateException("Container account private key not found"))
            val accPrivateKey = Gf2mArithmetic.decode(accountPk)
            val privateKey = cryptoV6.decryptWithUserKeys(accPrivateKey)
            // `recipient.id` must be non-null here, or `!!` throws instead of returning a failure.
            val privateKeyEncrypted = cryptoV6.encryptWithGroupKeys(privateKey, recipient.id!!)
            ContainerGroupRequest(
                UUID.randomUUID().toString(), recipient.id!!, privateKeyEncrypted, recipient.permission.toPermissionV6().value,
            )
        }

        containerGroupRepository.addGroupsToContainerOnApi(containerId, accountsData)
            .onFailure { return Result.failure(it) }
        return Result.success(Unit)
    }

    suspend fun deleteAccounts(containerId: String, accountIds: Set<String>): Result<Unit> {
        // An empty set skips the API call and counts as success.
        if (accountIds.isNotEmpty()) {
            containerAccountRepository.deleteAccountsOnApi(containerId, accountIds)
                .onFailure { return Result.failure(it) }
        }
        return Result.success(Unit)
    }

    /**
     * `toSet()` collapses duplicate group ids before the call.
     */
    suspend fun deleteGroups(containerId: String, groupIds: List<String>): Result<Unit> =
        containerGroupRepository.deleteGroupsOnApi(containerId, groupIds.toSet())

    /**
     * Diffs current container accounts, minus the current user, against ACCOUNT recipients. Only
     * recipient emails are looked up in the local account table, so a container account whose
     * email is not among the recipients gets no entity. Example: the container holds a1 and a2,
     * recipients are alice and carol, and the table maps alice to a1 and carol to a3. Then toAdd
     * is {carol}, toDelete is {a2} and toUpdate is [a1].
     */
    suspend fun prepareAccountsData(container: Container, recipients: ArrayList<ShareRecipient>): AccountsData {
        // Throws if no user is logged in, because `!!` is applied to the user.
        val localUser = authV6Store.user!!

        val userId = localUser.id
        val accountsInContainer = containerAccountRepository.getActiveContainerAccounts(container.id)
            .filter { it.accountName != userId }
        Logger.d("accountsInContainer: ${accountsInContainer.joinToString { it.accountName }}")

        val recipientsAccounts = recipients.filter { it.type == ShareRecipient.Type.ACCOUNT }
        val recipientsAccountsEmails = recipientsAccounts.mapNotNullTo(ArrayList()) { it.email }
        val recipientsAccountsInDb = accountRepository.getAccountsByEmails(recipientsAccountsEmails)
        Logger.d("recipientsAccountsInDb: ${recipientsAccountsInDb.joinToString { it.email }}")

        val containerAccountIds = accountsInContainer.map { it.accountName }
        val containerAccountsEmails = containerAccountIds.mapNotNull { accountId ->
            recipientsAccountsInDb.firstOrNull { it.id == accountId }?.email
        }

        // Recipient emails missing from the local table still land in the add set, because the
        // subtraction starts from all recipient emails.
        val accountsToAdd = recipientsAccountsEmails.toSet() - containerAccountsEmails.toSet()
        val accountsToDeleteIds = accountsInContainer.map { it.accountName }.toSet() -
                recipientsAccountsInDb.map { it.id }.toSet()
        // The kept accounts are those neither excluded as the current user nor scheduled for
        // deletion; they are checked for permission changes later.
        val containerAccounts = accountsInContainer.filterNotTo(ArrayList()) { it.accountName in accountsToDeleteIds }
        return AccountsData(
            accounts = recipientsAccountsInDb,
            accountsToAddEmails = accountsToAdd,
            accountsToUpdate = containerAccounts,
            accountsToDeleteIds = accountsToDeleteIds,
        ).also {
            Logger.d("prepareAccountsData: $it")
        }
    }

    /**
     * Example: existing groups are g1 EDITOR and g2 OWNER, recipients are g1 READONLY_VISIBLE and
     * g3 EDITOR. Then create is [g3], delete is [g2], and update is [g1] because its permission
     * differs.
     */
    suspend fun prepareGroupsData(container: Container, recipients: List<ShareRecipient>): GroupUpdateData {
        val existingContainerGroups = containerGroupRepository.getActiveContainerGroups(container.id)
        Logger.d("existingContainerGroups: ${existingContainerGroups.joinToString { it.group }}")
        val existingContainerGroupsIds = existingContainerGroups.map { it.group }
        val recipientsGroups = recipients.filter { it.type == ShareRecipient.Type.GROUP }
        val recipientsGroupsIds = recipientsGroups.mapNotNull { it.id }

        val toAdd = recipientsGroupsIds.toSet() - existingContainerGroupsIds.toSet()

        val toDelete = existingContainerGroupsIds.toSet() - recipientsGroupsIds.toSet()

        val existingPermissions = existingContainerGroups.associate { it.group to it.permission }
        // Keyed by id across all recipients, not just groups; only group ids are ever looked up.
        val recipientsPermissions = recipients.associate { it.id to it.permission }
        // Subtracting toAdd and toDelete from the existing ids leaves the groups present on both
        // sides. Only those whose mapped permission changed are kept.
        val toUpdate = (existingContainerGroupsIds.toSet() - toAdd - toDelete)
            .filter { groupId ->
                existingPermissions[groupId] != recipientsPermissions[groupId].toPermissionV6()
            }

        val recipientsById = recipients.associateBy { it.id }
        // `mapNotNullTo(ArrayList())` makes both lists real ArrayLists, which the casts in
        // `update` rely on.
        val groupsToCreate = toAdd.mapNotNullTo(ArrayList()) { id -> recipientsById[id] }
        val groupsToUpdate = toUpdate.mapNotNullTo(ArrayList()) { id -> recipientsById[id] }

        return GroupUpdateData(groupsToCreate, groupsToUpdate, toDelete.toList()).also {
            Logger.d("prepareGroupsData: $it")
        }
    }

    @AddTrace(name = "UpdateContainerRecipientsUseCase")
    suspend fun update(
        container: Container,
        recipients: ArrayList<ShareRecipient>,
    ): Result<Unit> {
        Logger.d(
            "UpdateContainerRecipientsUseCase, containerId: ${container.id}, " +
                    "recipients: ${recipients.joinToString { it.email.orEmpty() }}"
        )
        // Accounts are handled in a fixed order: add, then update permissions, then delete. Any
        // failure returns at once.
        val accountsData = prepareAccountsData(container, recipients)

        if (accountsData.accountsToAddEmails.isNotEmpty()) {
            // Builds a request from every recipient, then keeps only those whose email is in the
            // add set.
            val accountsToAdd = recipients
                .map { ContainerAccountRecipient(email = it.email, permission = it.permission.toPermissionV6()) }
                .filter { it.email in accountsData.accountsToAddEmails }
            addAccounts(container.id, accountsToAdd).onFailure { return Result.failure(it) }
        }
        updatePermissionsOnAccounts(
            container.id,
            accountsData.accounts,
            accountsData.accountsToUpdate,
            recipients,
        ).onFailure { return Result.failure(it) }
        deleteAccounts(container.id, accountsData.accountsToDeleteIds).onFailure { return Result.failure(it) }

        // Without an expiration the group steps are skipped entirely, so group recipients are not
        // reconciled.
        if (container.expiration == null) {
            return Result.success(Unit)
        }

        val groupsData = prepareGroupsData(container, recipients)
        if (groupsData.createGroups.isNotEmpty()) {
            addGroups(container.id, groupsData.createGroups as ArrayList<ShareRecipient>).onFailure { return Result.failure(it) }
        }
        if (groupsData.updateGroups.isNotEmpty()) {
            updatePermissionOnGroups(container.id, groupsData.updateGroups as ArrayList<ShareRecipient>).onFailure { return Result.failure(it) }
        }
        if (groupsData.deleteGroupIds.isNotEmpty()) {
            deleteGroups(container.id, groupsData.deleteGroupIds as List<String>).onFailure { return Result.failure(it) }
        }

        return Result.success(Unit)
    }

    /**
     * Sends one API update per group and stops at the first failure; earlier updates stay applied.
     * `recipient.id` must be non-null.
     */
    suspend fun updatePermissionOnGroups(
        containerId: String,
        recipients: ArrayList<ShareRecipient>,
    ): Result<Unit> {
        for (recipient in recipients) {
            val groupId = recipient.id!!
            val permissionV6 = recipient.permission.toPermissionV6()
            containerGroupRepository.updateContainerGroupOnApi(
                containerId = containerId,
                groupId = groupId,
                permission = permissionV6,
            ).onFailure { return Result.failure(it) }
        }
        return Result.success(Unit)
    }

    /**
     * Only calls the API where the stored permission value differs from the wanted one. Each
     * container account must match an entity in `accounts`, and that entity's email must be a key
     * in the map. Otherwise `first` throws NoSuchElementException or `getValue` throws, rather
     * than returning a failure.
     */
    suspend fun updatePermissionsOnAccounts(
        containerId: String,
        accounts: List<AccountEntity>,
        containerAccounts: ArrayList<ContainerAccount>,
        recipients: List<ShareRecipient>,
    ): Result<Unit> {
        val recipientMap: Map<String, PermissionV6> =
            recipients.filter { it.type == ShareRecipient.Type.ACCOUNT }
                .associate { it.email.orEmpty() to it.permission.toPermissionV6() }
        containerAccounts.forEach { containerAccount ->
            val account = accounts.first { it.id == containerAccount.accountName }
            val recipient = recipientMap.getValue(account.email)
            if (containerAccount.permission.value != recipient.value) {
                containerAccountRepository.updateContainerAccountOnApi(
                    containerId = containerId,
                    accountId = account.id,
                    permission = recipient,
                ).onFailure { return Result.failure(it) }
            }
        }
        return Result.success(Unit)
    }

    // Maps a share permission to its v6 counterpart; a missing permission becomes UNKNOWN.
    private fun Permission?.toPermissionV6(): PermissionV6 = when (this) {
        null -> PermissionV6.UNKNOWN
        Permission.OWNER -> PermissionV6.OWNER
        Permission.EDITOR -> PermissionV6.EDITOR
        Permission.READONLY_VISIBLE -> PermissionV6.READONLY_VISIBLE
        Permission.READONLY_HIDDEN -> PermissionV6.READONLY_HIDDEN
        // NONE also becomes UNKNOWN, so it compares equal to a missing permission when diffing
        // groups.
        Permission.NONE -> PermissionV6.UNKNOWN
    }
}
