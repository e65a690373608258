package unnamed

import android.util.Base64
import com.dalmetix.android.http.beans.MigrationStatus

/** The v6 code's log lines, handed to the app's log. */
fun log(message: String) = AppLog.log(message)

fun log(throwable: Throwable) = AppLog.log(throwable)

fun logV6(message: String) = AppLog.log(message)

fun logDebug(message: String) = AppLog.debug(message)

/** The debug log under the name part of the v6 code uses. */
object DebugLog {
    @JvmStatic
    fun log(message: String) = AppLog.debug(message)
}

/** Base64 (standard alphabet, padded, one line) of the v6 crypto. */
fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.NO_WRAP)

fun ByteArray.encodeBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

/** The bytes of a hex string (two digits a byte). */
fun String.hexToBytes(): ByteArray = ByteArray(length / 2) { substring(it * 2, it * 2 + 2).toInt(16).toByte() }

fun MigrationStatus?.isMigrationCompleted(): Boolean = this == MigrationStatus.COMPLETE

/** The account's vault has not begun moving to v6 (and won't while migration is disabled). */
fun MigrationStatus?.isNotMigrated(): Boolean =
    this == null || this == MigrationStatus.NOT_STARTED || this == MigrationStatus.DISABLED
