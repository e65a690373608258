package unnamed

import com.dalmetix.android.v6.model.PermissionV6

/**
 * Someone a v6 container is shared with: an account by its email, or a group by its id (the key
 * the container key is encrypted to), with the permission given and, for emergency access, the
 * waiting period in days.
 */
interface Recipient {
    val email: String?
    val permission: PermissionV6
    val waitingPeriod: Int? get() = null
}

/** An account recipient by email (the share editor adds these to an existing container). */
data class ContainerAccountRecipient(
    override val email: String?,
    override val permission: PermissionV6,
    override val waitingPeriod: Int? = null,
) : Recipient

/** A recipient of a new container: an account or a group of the local v6 database. */
data class ContainerRecipient(
    val account: AccountEntity?,
    val group: GroupEntity?,
    override val permission: PermissionV6,
    override val waitingPeriod: Int? = null,
) : Recipient {
    override val email: String? get() = account?.email ?: group?.id
}

/**
 * What the share editor's recipient list changes among a container's accounts: the recipients'
 * accounts found locally, the emails to add, the container accounts kept (their permission may
 * change) and the ids of the accounts to remove.
 */
data class AccountsData(
    val accounts: List<AccountEntity>,
    val accountsToAddEmails: Set<String>,
    val accountsToUpdate: ArrayList<ContainerAccount>,
    val accountsToDeleteIds: Set<String>,
)
