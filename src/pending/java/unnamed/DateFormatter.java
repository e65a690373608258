package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import org.joda.time.DateTime;

import java.util.Date;

/** A date as the device shows dates (its locale and date settings). */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(Context context, Date date) {
        return DateFormat.getDateFormat(context).format(date);
    }

    public static String format(Context context, DateTime date) {
        return format(context, date.toDate());
    }
}
