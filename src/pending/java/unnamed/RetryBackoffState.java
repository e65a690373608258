/*
 * Tracks consecutive failed HTTP responses and the time before which requests are held back, with
 * every method synchronized on the instance. recordResponse updates the state from a status code,
 * computeBackoffMillis picks the wait, and canSendRequest checks it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class RetryBackoffState {
    public static final long DEFAULT_BACKOFF_MILLIS;
    public static final long MAX_BACKOFF_MILLIS;

    public int failureCount;
    /**
     * Wall-clock millis. It is meaningful only while failureCount is above 0.
     */
    public long backoffEndTimeMillis;
    public final RetryPolicy policy;

    public RetryBackoffState() {
        // Creates the shared jitter and policy instances on first use. Later constructions reuse
        // them.
        if (BackoffJitter.instance == null) {
            BackoffJitter.instance = new BackoffJitter(2);
        }
        BackoffJitter jitter = BackoffJitter.instance;
        if (RetryPolicy.instance == null) {
            RetryPolicy.instance = new RetryPolicy(jitter);
        }
        this.policy = RetryPolicy.instance;
    }

    public synchronized boolean canSendRequest() {
        // Also true once the current time passes the end of the backoff window.
        return this.failureCount == 0 ||
                System.currentTimeMillis() > this.backoffEndTimeMillis;
    }

    public synchronized void reset() {
        this.failureCount = 0;
    }

    public synchronized void recordResponse(int statusCode) {
        // 2xx, 401 and 404 count as success and reset the count. Every other code, such as 400,
        // 302 or 503, counts as a failure.
        if ((statusCode < 200 || statusCode >= 300)
                && statusCode != 401
                && statusCode != 404) {
            // Incremented before the wait is computed, so the first failure already uses 2^1.
            this.failureCount++;
            long durationMillis = this.computeBackoffMillis(statusCode);
            this.backoffEndTimeMillis = System.currentTimeMillis() + durationMillis;
        } else {
            this.reset();
        }
    }

    public final synchronized long computeBackoffMillis(int statusCode) {
        // 429 and 5xx use the growing wait. Any other failure waits a flat 24 hours.
        if (statusCode != 429 && (statusCode < 500 || statusCode >= 600)) {
            return DEFAULT_BACKOFF_MILLIS;
        } else {
            double exponentialFactor = Math.pow(2.0, (double) this.failureCount);
            long jitterMillis = (long) (Math.random() * 1000.0);
            // The wait is 2^failureCount plus 0 to 999 ms of jitter, capped at 30 minutes. For
            // example, the third failure gives 8 ms plus jitter, and the cap applies from about
            // the 21st failure.
            return (long) Math.min(exponentialFactor + jitterMillis, (double) MAX_BACKOFF_MILLIS);
        }
    }

    static {
        DEFAULT_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24L);
        MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    }
}
