package unnamed

import com.dalmetix.android.v6.api.model.SecureItemTagResponse
import com.dalmetix.android.v6.model.changes.SecureItemTagChanges
import java.util.Date

/** A row of the v6 `secure_item_tag` table: a tag set on a secure item, with unsynced changes. */
data class SecureItemTagEntity(
    @JvmField val id: String,
    @JvmField val item: String,
    @JvmField val tag: String,
    @JvmField val created: Date,
    @JvmField var modified: Date,
    @JvmField var deleted: Date? = null,
    @JvmField var synced: Date? = null,
    @JvmField var changes: SecureItemTagChanges? = null,
) {
    constructor(response: SecureItemTagResponse) : this(
        response.id, response.item, response.tag, response.created, response.modified, response.deleted,
        response.syncDate,
    )

    // The v5 tag mapper's names for the same dates.
    val createdDate: Date get() = created
    val tagId: String get() = tag
    val secureItemId: String get() = item
    var modifiedDate: Date
        get() = modified
        set(value) { modified = value }
    var deletedDate: Date?
        get() = deleted
        set(value) { deleted = value }
}
