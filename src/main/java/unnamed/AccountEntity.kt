package unnamed

import com.dalmetix.android.v6.api.model.AccountResponseV6
import java.util.Date

/** A row of the v6 `account` table: a user account the vault knows (own or a share recipient). */
data class AccountEntity(
    @JvmField val id: String,
    @JvmField val email: String,
    @JvmField val organization: String?,
    @JvmField val created: Date?,
    @JvmField val modified: Date?,
    @JvmField val deleted: Date?,
    @JvmField val synced: Date?,
    @JvmField val publicKey: String?,
    @JvmField val recoveryKey: String?,
    @JvmField val recoveryPhrase: String?,
) {
    constructor(response: AccountResponseV6) : this(
        response.id, response.email, response.organization, response.created, response.modified,
        response.deleted, response.syncDate, response.publicKey, response.recoveryKey, response.recoveryPhrase,
    )
}
