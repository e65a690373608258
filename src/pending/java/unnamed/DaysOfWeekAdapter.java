/*
 * Supplies one TextView per weekday for a calendar header row, starting from a chosen first day
 * and wrapping around the week. getItem and getView use the same rotation: position plus firstDay,
 * minus the week length once it passes the end. getView changes the shared calendar to produce
 * each column's name.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public final class DaysOfWeekAdapter extends BaseAdapter {

    /**
     * Narrow weekday names from API level 26 on, short ones before.
     */
    public static final int dayNameWidth = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Calendar.NARROW_FORMAT : Calendar.SHORT;

    /**
     * Shared by every getView call and changed on each one.
     */
    public final Calendar calendar = CalendarUtils.getCalendar(null);

    public final int firstDay;

    /**
     * The largest DAY_OF_WEEK value the calendar allows, used both as the item count and as the
     * wrap length.
     */
    public final int maxDays = calendar.getMaximum(Calendar.DAY_OF_WEEK);

    public DaysOfWeekAdapter() {
        // Starts the row on the calendar's own first day of the week.
        firstDay = calendar.getFirstDayOfWeek();
    }

    @Override
    public int getCount() {
        return maxDays;
    }

    @Override
    public Object getItem(int i) {
        if (i >= maxDays) {
            // Positions past the week return null rather than throwing.
            return null;
        }
        int day = i + firstDay;
        // Example with maxDays 7 and firstDay 2: position 6 gives 8, which wraps to 1.
        return day > maxDays ? day - maxDays : day;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView item = (TextView) convertView;
        if (convertView == null) {
            item = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(ResLayout.mtrl_calendar_day_of_week, parent, false);
        }

        int day = position + firstDay;
        if (day > maxDays) {
            day -= maxDays;
        }
        // Setting DAY_OF_WEEK on the shared calendar makes both getDisplayName calls below read
        // this column's day.
        calendar.set(Calendar.DAY_OF_WEEK, day);
        Locale locale = item.getResources().getConfiguration().locale;
        item.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, dayNameWidth, locale));

        // The accessibility text uses the long day name in the default locale, while the visible
        // label uses the view's configured locale and the width chosen by dayNameWidth.
        item.setContentDescription(String.format(parent
                .getContext()
                .getString(ResString.mtrl_picker_day_of_week_column_header),
                calendar.getDisplayName(
                        Calendar.DAY_OF_WEEK,
                        Calendar.LONG,
                        Locale.getDefault())));
        return item;
    }

    /**
     * Uses the given DAY_OF_WEEK value as the first column instead of the calendar's own first
     * day.
     */
    public DaysOfWeekAdapter(int firstDay) {
        this.firstDay = firstDay;
    }
}
