/*
 * Holds one group row. The secondary constructor builds it from a server GroupResponse: it maps
 * the raw group type through GroupType.fromValue and turns absent account or container lists into
 * empty ones, so a row built from a response never holds null lists.
 */
package unnamed

import com.dalmetix.android.v6.api.model.GroupResponse
import com.dalmetix.android.v6.model.GroupType
import java.util.Date

/** A row of the v6 `group` table: a group of accounts and the containers shared with it. */
data class GroupEntity(
    @JvmField val id: String,
    @JvmField val name: String?,
    @JvmField val type: GroupType,
    @JvmField val organization: String?,
    @JvmField val accounts: List<String>,
    @JvmField val containers: List<String>,
    @JvmField val created: Date,
    @JvmField val modified: Date,
    @JvmField val deleted: Date?,
    @JvmField val synced: Date?,
    @JvmField val publicKey: String?,
) {
    /**
     * The response's syncDate becomes synced; every other field is taken from the response
     * property of the same name, in declaration order.
     */
    constructor(response: GroupResponse) : this(
        response.id, response.name, GroupType.fromValue(response.groupType), response.organization,
        response.accounts ?: emptyList(), response.containers ?: emptyList(), response.created,
        response.modified, response.deleted, response.syncDate, response.publicKey,
    )
}
