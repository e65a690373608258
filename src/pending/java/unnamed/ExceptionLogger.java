package unnamed;

/** Logs a caught failure that the code goes on without (see AppLog). */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable throwable) {
        AppLog.logError(throwable);
    }
}
