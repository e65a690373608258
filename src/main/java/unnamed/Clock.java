package unnamed;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/** The current time as a Joda {@link DateTime} in UTC, under the names the app's classes use. */
public class Clock {
    protected Clock() {
    }

    public static DateTime now() {
        return DateTime.now(DateTimeZone.UTC);
    }

    public static DateTime nowUtc() {
        return DateTime.now(DateTimeZone.UTC);
    }

    /** now */
    public static DateTime C() {
        return DateTime.now(DateTimeZone.UTC);
    }
}
