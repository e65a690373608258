package unnamed;

import java.util.Date;

/**
 * Stand-in for TrueTime (com.instacart.library.truetime, not served): the network time the
 * one-time codes are computed with. No NTP server is asked here; once initialized the clock
 * reads the device time, which is what the callers fall back to anyway.
 */
public final class NtpClock {
    public static final NtpClock instance = new NtpClock();

    private static volatile boolean initialized;

    public String ntpHost;
    private boolean cacheEnabled;
    private boolean loggingEnabled;

    private NtpClock() {
    }

    public void enableCache() {
        cacheEnabled = true;
    }

    public void enableLogging() {
        loggingEnabled = true;
    }

    public void applyDefaults() {
    }

    public void initialize() {
        if (loggingEnabled) {
            AppLog.logInfo("NtpClock: using the device time (host " + ntpHost + " not asked)");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("NtpClock is not initialized");
        }
        return new Date();
    }
}
