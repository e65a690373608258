package unnamed

import com.dalmetix.android.app.App

/** The app's handler of uncaught exceptions: logs the crash, then hands it to the handler that was there before. */
class CrashHandler(private val app: App) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        AppLog.logException(throwable)
        app.defaultExceptionHandler?.uncaughtException(thread, throwable)
    }
}
