/*
 * Runnable that sets a date-format error on the watcher's field. It formats the stored date, puts
 * it into the watcher's format string, and then calls the watcher's a().
 */
package unnamed;

import com.google.android.material.datepicker.DateFormatTextWatcher;

public final class DatePickerErrorTask implements Runnable {
    public final DateFormatTextWatcher watcher;
    public final long dateMillis;

    public DatePickerErrorTask(DateFormatTextWatcher dialogDatePicker, long utcTime) {
        this.watcher = dialogDatePicker;
        this.dateMillis = utcTime;
    }

    @Override
    public final void run() {
        DateFormatTextWatcher dialogDatePicker = this.watcher;
        // Char 160 is the no-break space, so the formatted date is not split across lines.
        CharSequence dateText =
                ListUtils.formatDate(
                        this.dateMillis).replace(' ', (char) 160);
        dialogDatePicker
                .a
                .setError(String.format(dialogDatePicker.f, dateText));
        dialogDatePicker.a();
    }
}
