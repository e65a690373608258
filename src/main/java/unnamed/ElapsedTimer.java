/*
 * Turns an elapsed-realtime nanosecond start into elapsed milliseconds as a double.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedTimer {
    public static final int zero = 0;
    /**
     * Equals 1e-6, so 2,500,000 ns becomes 2.5 ms.
     */
    public static final double NANOS_TO_MILLIS = 1.0d / Math.pow(10.0d, 6.0d);

    // Milliseconds elapsed since the given SystemClock.elapsedRealtimeNanos() timestamp.
    public static double elapsedSince(long startNanos) {
        return (double)(SystemClock.elapsedRealtimeNanos() - startNanos) * NANOS_TO_MILLIS;
    }
}
