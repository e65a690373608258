package unnamed

import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.model.ContainerType
import com.dalmetix.android.v6.model.ContainerWaitingPeriod
import com.dalmetix.android.v6.model.PermissionV6
import java.util.Date

/**
 * One recipient of a v6 container (share or emergency access): an account or a group, with its
 * permission, status and waiting period in that container.
 */
data class Member(
    @JvmField val key: MemberKey,
    @JvmField val containerId: String,
    @JvmField val containerType: ContainerType,
    @JvmField val permission: PermissionV6,
    @JvmField val status: ContainerStatus,
    @JvmField val waitingPeriod: ContainerWaitingPeriod?,
    @JvmField val shared: Date? = null,
    @JvmField val isPending: Boolean = false,
    @JvmField val isAccepted: Boolean = false,
) {
    /**
     * A container_account row: the account's email comes from the stored account; before the sync
     * stores it, the row's account, which for an address with no account is the address itself.
     */
    constructor(row: ContainerAccountRecipientRow) : this(
        AccountKey(row.account?.email ?: row.containerAccount.accountName, row.containerAccount.itemId, row.containerAccount.accountName),
        row.containerAccount.containerName,
        row.container.type,
        row.containerAccount.permission,
        row.containerAccount.status,
        row.containerAccount.waitingPeriod,
        isPending = row.account == null || row.containerAccount.status == ContainerStatus.PENDING_ACCOUNT,
        isAccepted = row.containerAccount.status == ContainerStatus.ACCEPTED,
    )

    /** The member as the container knows it: an account key or a group. */
    val role: MemberKey get() = key

    /** The container_account or container_group id. */
    val id: String
        get() = when (key) {
            is AccountKey -> key.containerAccountId
            is AccountGroup -> key.containerGroupId
        }

    val itemId: String get() = id

    val email: String?
        get() = (key as? AccountKey)?.email

    /** The account's id; a group has none. */
    val userId: String?
        get() = (key as? AccountKey)?.accountId

    /** The member owns the container (the one who shares it). */
    val isOwner: Boolean
        get() = permission == PermissionV6.OWNER

    /** The account's email, or the group's name. */
    val name: String
        get() = when (key) {
            is AccountKey -> key.email.orEmpty()
            is AccountGroup -> key.name.orEmpty()
        }

    /** The account id or the group id, as the container API takes it. */
    fun recipientId(): String = when (key) {
        is AccountKey -> key.accountId
        is AccountGroup -> key.groupId
    }

    /** The id that screens are opened with. */
    fun toModel(): String = id
}
