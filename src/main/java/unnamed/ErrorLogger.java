package unnamed;

import android.util.Log;

/**
 * Logs a caught error (with an optional note) to the Android error log.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logError(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}
