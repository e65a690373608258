package unnamed;

import android.content.Context;

import org.joda.time.DateTime;

import java.util.Date;

/** The current time as the beans store it (UTC, see Clock) and the dates the screens show. */
public final class DateUtils {
    private DateUtils() {
    }

    public static DateTime now() {
        return Clock.now();
    }

    public static DateTime currentDate() {
        return Clock.now();
    }

    public static DateTime toDateTime(Date date) {
        return date == null ? null : new DateTime(date);
    }

    /** Negative, zero or positive as the date is before, at or after now. */
    public static int compareToNow(DateTime date) {
        return date.compareTo(DateTime.now());
    }

    /** The expiry day in the device's date format. */
    public static String formatExpiry(Context context, DateTime date) {
        return DateParser.formatDate(context, date);
    }
}
