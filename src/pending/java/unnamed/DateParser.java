package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.Collections;
import java.util.List;

/**
 * The app's date helpers: the ISO-8601 text the beans store read back as a DateTime (null for no
 * text), and a date shown in the device's format. Also the one-element list the code builds
 * (Kotlin's listOf(element)).
 */
public final class DateParser {
    private DateParser() {
    }

    public static DateTime parse(String text) {
        return text == null || text.isEmpty() ? null : new DateTime(text);
    }

    public static DateTime V(String text) {
        return parse(text);
    }

    /** The date in UTC. */
    public static DateTime parseUtc(String text) {
        return text == null || text.isEmpty() ? null : new DateTime(text, DateTimeZone.UTC);
    }

    /** The day, in the device's date format; empty for no date. */
    public static String formatDate(Context context, DateTime date) {
        return date == null ? "" : DateUtils.formatDateTime(context, date.getMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    /** The day and time, in the device's formats; empty for no date. */
    public static String formatDateTime(Context context, DateTime date) {
        return date == null ? "" : DateUtils.formatDateTime(context, date.getMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> of(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> toList(T element) {
        return Collections.singletonList(element);
    }
}
