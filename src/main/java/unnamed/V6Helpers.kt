@file:JvmName("V6Helpers")

package unnamed

import com.dalmetix.android.http.beans.MigrationStatus
import java.util.Base64
import java.util.Date
import org.joda.time.DateTime

/** The v6 code's log lines (repositories, use cases), on the app's log. */
fun log(message: String) = Logger.log(message)

fun logV6(message: String) = Logger.log(message)

fun logDebug(message: String) = Logger.debug(message)

/** The debug log of the v6 crypto and secure item code. */
object DebugLog {
    @JvmStatic
    fun log(message: String) = Logger.debug(message)
}

/** Standard Base64 (no line breaks), as the v6 API carries keys and encrypted data. */
fun ByteArray.encodeBase64(): String = Base64.getEncoder().encodeToString(this)

fun String.decodeBase64(): ByteArray = Base64.getDecoder().decode(this)

/** The account's move to the v6 vault is done. */
fun MigrationStatus?.isMigrationCompleted(): Boolean = this == MigrationStatus.COMPLETE

/** The account's move to the v6 vault has not started (or nothing is known of it). */
fun MigrationStatus?.isNotMigrated(): Boolean = this == null || this == MigrationStatus.NOT_STARTED

fun Date.toDateTime(): DateTime = DateTime(this)
