package unnamed

import com.dalmetix.android.database.beans.SecureItem

/**
 * What the v6 security score screen shows: the score, how many passwords it counted and how many
 * of them are compromised, weak, old or reused, with those items, or the error of the last
 * calculation.
 */
data class SecurityScoreState(
    val securityScore: Int = 0,
    val passwordsItems: Int = 0,
    val compromisedItems: Int = 0,
    val weakItems: Int = 0,
    val oldItems: Int = 0,
    val passwordsReusedItems: Int = 0,
    val compromisedSecureItems: List<SecureItem> = emptyList(),
    val weakSecureItems: List<SecureItem> = emptyList(),
    val oldSecureItems: List<SecureItem> = emptyList(),
    val reusedSecureItems: List<SecureItem> = emptyList(),
    val error: Throwable? = null,
)
