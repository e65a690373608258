package unnamed

/**
 * The app log (AppLog) as top-level functions, under the names Kotlin callers use (log(String)
 * is V6Helpers').
 */
fun log(throwable: Throwable) = AppLog.log(throwable)

fun logInfo(message: String) = AppLog.logInfo(message)

fun logWarning(message: String) = AppLog.logWarning(message)

fun logWarning(throwable: Throwable) = AppLog.logWarning(throwable)

fun logException(throwable: Throwable) = AppLog.logException(throwable)

fun logError(throwable: Throwable) = AppLog.logError(throwable)
