/*
 * Every public method ends in one of the four level methods, debug, info, warn or error, and each
 * of those makes one Android Log call under the single tag "App". All other names hand their
 * arguments on unchanged, so picking a name only picks a level. The setup methods do nothing, so
 * the log can be used before or without any of them being called.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log, under the many names its callers use for each level. Messages go to the Android log;
 * a message with arguments is formatted with {@link String#format}. {@link Logger}, {@link Logger2} and
 * {@link AppLogger} are the same log under other names.
 */
public class AppLog {
    /**
     * Every level writes under this one tag, so filtering the log by "App" shows all of the app's
     * messages.
     */
    private static final String TAG = "App";

    protected AppLog() {
    }

    /**
     * String.format runs only when there are arguments. format("%d items", 3) gives "3 items",
     * while "100%" with no arguments is logged as written. With arguments, a malformed pattern
     * such as "100%" throws an IllegalFormatException out of the logging call. A null message
     * gives "null".
     */
    private static String format(String message, Object... args) {
        return args == null || args.length == 0 || message == null ? String.valueOf(message) : String.format(message, args);
    }

    /** Messages already go to the Android log, so there is nothing to set up. */
    public static void setUp() {
    }

    /**
     * Does nothing, like setUp.
     */
    public static void initialize() {
    }

    /** Messages go to the Android log, which needs no context. */
    public static void setContext(android.content.Context context) {
    }

    // debug

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void debug(Throwable throwable) {
        // Overloads that take only a throwable log an empty message, so the line carries just the
        // stack trace.
        Log.d(TAG, "", throwable);
    }

    public static void d(String message, Object... args) {
        debug(message, args);
    }

    /**
     * log, logDebug, logMessage, logFormat, logWithArgs, logResult and breadcrumb all log at debug
     * level.
     */
    public static void log(String message, Object... args) {
        debug(message, args);
    }

    public static void log(Throwable throwable) {
        debug(throwable);
    }

    public static void logDebug(String message, Object... args) {
        debug(message, args);
    }

    public static void logMessage(String message, Object... args) {
        debug(message, args);
    }

    public static void logFormat(String message, Object... args) {
        debug(message, args);
    }

    public static void logWithArgs(String message, Object... args) {
        debug(message, args);
    }

    public static void logResult(String message, Object... args) {
        debug(message, args);
    }

    public static void breadcrumb(String message, Object... args) {
        debug(message, args);
    }

    /**
     * K and H hand their arguments to debug.
     */
    public static void K(String message, Object... args) {
        debug(message, args);
    }

    public static void H(String message, Object... args) {
        debug(message, args);
    }

    // info

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void i(String message, Object... args) {
        info(message, args);
    }

    public static void logInfo(String message, Object... args) {
        info(message, args);
    }

    // warn

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void warn(Throwable throwable) {
        // Log.w with only a throwable writes the trace with no message text.
        Log.w(TAG, throwable);
    }

    /**
     * The throwable comes first, before the pattern and its arguments, the same order as error's
     * three-argument form.
     */
    public static void warn(Throwable throwable, String message, Object... args) {
        Log.w(TAG, format(message, args), throwable);
    }

    public static void w(String message, Object... args) {
        warn(message, args);
    }

    public static void w(Throwable throwable) {
        warn(throwable);
    }

    public static void warning(String message, Object... args) {
        warn(message, args);
    }

    public static void warning(Throwable throwable) {
        warn(throwable);
    }

    public static void logWarning(String message, Object... args) {
        warn(message, args);
    }

    public static void logWarning(Throwable throwable) {
        warn(throwable);
    }

    /**
     * Unlike the other warning names, this one takes a throwable and a pattern together.
     */
    public static void logWarningFormat(Throwable throwable, String message, Object... args) {
        warn(throwable, message, args);
    }

    // error

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void error(Throwable throwable) {
        // Every throwable-only name at error level ends here, including logNonFatal, report and
        // reportException. They reach only the Android log.
        Log.e(TAG, "", throwable);
    }

    public static void error(Throwable throwable, String message, Object... args) {
        Log.e(TAG, format(message, args), throwable);
    }

    public static void e(Throwable throwable) {
        error(throwable);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        error(throwable, message, args);
    }

    public static void logError(String message, Object... args) {
        error(message, args);
    }

    public static void logError(Throwable throwable) {
        error(throwable);
    }

    public static void logError(Throwable throwable, String message, Object... args) {
        error(throwable, message, args);
    }

    /**
     * logException with a throwable alone logs the stack trace with an empty message.
     */
    public static void logException(Throwable throwable) {
        error(throwable);
    }

    public static void logException(Throwable throwable, String message, Object... args) {
        error(throwable, message, args);
    }

    public static void exception(Throwable throwable) {
        error(throwable);
    }

    public static void logThrowable(Throwable throwable) {
        error(throwable);
    }

    public static void logNonFatal(Throwable throwable) {
        error(throwable);
    }

    public static void logUnexpectedException(Throwable throwable) {
        error(throwable);
    }

    public static void handleThrowable(Throwable throwable) {
        error(throwable);
    }

    public static void report(Throwable throwable) {
        error(throwable);
    }

    public static void reportError(Throwable throwable) {
        error(throwable);
    }

    public static void reportException(Throwable throwable) {
        error(throwable);
    }

    public static void errorWithMessage(Throwable throwable, String message, Object... args) {
        error(throwable, message, args);
    }

    public static void errorWithData(Throwable throwable, String message, Object... args) {
        error(throwable, message, args);
    }

    public static void logErrorWithContext(Throwable throwable, String message, Object... args) {
        error(throwable, message, args);
    }

    public static void logErrorMessage(Throwable throwable, String message, Object... args) {
        error(throwable, message, args);
    }

    public static void logErrorWithTag(Throwable throwable, String message, Object... args) {
        error(throwable, message, args);
    }

    /**
     * logWithContext and logWithMessage log at error level, even though their names do not say so.
     */
    public static void logWithContext(Throwable throwable, String message, Object... args) {
        error(throwable, message, args);
    }

    public static void logWithMessage(Throwable throwable, String message, Object... args) {
        error(throwable, message, args);
    }
}
