package unnamed

import com.dalmetix.android.v6.model.GroupPermission
import java.util.Date

/** A row of the v6 `group_account` table: an account's membership of a group, with its key. */
data class GroupAccountEntity(
    @JvmField val id: String,
    @JvmField val group: String,
    @JvmField val account: String,
    @JvmField val permission: GroupPermission,
    @JvmField val created: Date,
    @JvmField val modified: Date,
    @JvmField val deleted: Date?,
    @JvmField val synced: Date?,
    @JvmField val privateKey: String?,
)
