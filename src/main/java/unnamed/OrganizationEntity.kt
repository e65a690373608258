package unnamed

import java.util.Date

/** A row of the v6 `organization` table (also named ItemEntity by the v5 mapper's callers). */
data class OrganizationEntity(
    @JvmField val id: String,
    @JvmField val created: Date,
    @JvmField val modified: Date,
    @JvmField val deleted: Date?,
    @JvmField val synced: Date?,
    @JvmField val name: String?,
    @JvmField val publicKey: String?,
    @JvmField val iconUrl: String?,
)
