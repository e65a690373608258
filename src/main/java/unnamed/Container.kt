package unnamed

import com.dalmetix.android.v6.api.model.ContainerResponse
import com.dalmetix.android.v6.model.ContainerItem
import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.model.ContainerType
import java.util.Date

/**
 * A row of the v6 `container` table: a vault container (personal, work, share, emergency access,
 * group...) with the items it holds and its public key. Also named ContainerEntity by some callers.
 */
data class Container(
    @JvmField val id: String,
    @JvmField var name: String?,
    @JvmField val type: ContainerType,
    @JvmField val status: ContainerStatus,
    @JvmField val parent: String?,
    @JvmField val batchId: String?,
    @JvmField val organization: String?,
    @JvmField var items: List<ContainerItem>,
    @JvmField val created: Date,
    @JvmField val modified: Date?,
    @JvmField val deleted: Date?,
    @JvmField val synced: Date?,
    @JvmField var expiration: Date?,
    @JvmField val color: String,
    @JvmField val publicKey: String,
) {
    /** The share editor's name for [expiration]. */
    var expirationDate: Date?
        get() = expiration
        set(value) { expiration = value }

    /**
     * The container shares the owner's whole vault (an account share: its parent is the owner's
     * personal container), not single items.
     */
    val isShared: Boolean get() = parent != null

    @Suppress("UNCHECKED_CAST")
    constructor(response: ContainerResponse) : this(
        response.id, response.name, ContainerType.fromValue(response.containerType ?: 0),
        ContainerStatus.fromValue(response.status), response.parent, response.batchId, response.organization,
        (response.items as List<ContainerItem>?) ?: emptyList(), response.created, response.modified,
        response.deleted, response.syncDate, response.expiration, response.color ?: "", response.publicKey,
    )
}
