package unnamed

import com.dalmetix.android.v6.api.model.SecurityScoreResponse
import java.util.Date

/** A row of the v6 `security_score` table: the stored score of one item's password. */
data class SecurityScoreEntity(
    @JvmField val id: String,
    @JvmField val strength: Strength,
    @JvmField val score: Int,
    @JvmField val algorithm: Algorithm,
    @JvmField val count: Int,
    @JvmField val weak: Int,
    @JvmField val compromised: Int,
    @JvmField val duplicate: Int,
    @JvmField val ignored: Int,
    @JvmField val period: Int,
    @JvmField val created: Date,
    @JvmField val modified: Date,
    @JvmField val synced: Date?,
) {
    constructor(response: SecurityScoreResponse) : this(
        response.id, Strength.fromValue(response.strength), response.score, Algorithm.fromValue(response.algorithm),
        response.count, response.weak, response.compromised, response.duplicate, response.ignored,
        response.period, response.created, response.modified, response.syncDate,
    )

    /** zxcvbn's guessability classes (scores 0 to 4), stored by name. */
    enum class Strength {
        UNKNOWN, TOO_GUESSABLE, VERY_GUESSABLE, SOMEWHAT_GUESSABLE, SAFELY_UNGUESSABLE, VERY_UNGUESSABLE;

        companion object {
            @JvmStatic
            fun fromValue(value: Int): Strength = entries.getOrNull(value + 1)?.takeIf { value >= 0 } ?: UNKNOWN
        }
    }

    /** The hash the score's compromised-password check used, stored by name. */
    enum class Algorithm {
        UNKNOWN, SHA1, SHA256, SHA384, SHA512;

        companion object {
            @JvmStatic
            fun fromValue(value: Int): Algorithm = entries.getOrNull(value)?.takeIf { value >= 0 } ?: UNKNOWN
        }
    }
}
