package unnamed

import java.util.Date

/**
 * One item's password as the security score sees it: its strength (zxcvbn score times 100),
 * whether another item uses it too, how often it was found in breaches, whether the user ignores
 * the item, when it was scanned and when the password last changed.
 */
data class SecurityScoreItemResult(
    val strength: Int,
    val isReused: Boolean,
    val occurrences: Int,
    val isIgnored: Boolean,
    val scanDate: Date,
    val scanPasswordDate: Date?,
)
