/*
 * Lists the fixed waiting periods, each stored as a number of minutes. Converts between them and
 * plain minute values, the ContainerWaitingPeriod constant of the same name, and a localized
 * label.
 */
package com.dalmetix.android.ui.emergency.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dalmetix.android.R;
import com.dalmetix.android.v6.model.ContainerWaitingPeriod;

import java.util.concurrent.TimeUnit;

public enum WaitingPeriod {
    /**
     * TimeUnit converts each length to minutes, so IMMEDIATELY is 1 minute, HOURS_4 is 240, DAYS_2
     * (the DEFAULT) is 2880 and DAYS_30 is 43200.
     */
    IMMEDIATELY(TimeUnit.MINUTES.toMinutes(1)),
    HOURS_4(TimeUnit.HOURS.toMinutes(4)),
    HOURS_12(TimeUnit.HOURS.toMinutes(12)),
    HOURS_24(TimeUnit.HOURS.toMinutes(24)),
    DAYS_2(TimeUnit.DAYS.toMinutes(2)),
    DAYS_5(TimeUnit.DAYS.toMinutes(5)),
    DAYS_7(TimeUnit.DAYS.toMinutes(7)),
    DAYS_14(TimeUnit.DAYS.toMinutes(14)),
    DAYS_21(TimeUnit.DAYS.toMinutes(21)),
    DAYS_30(TimeUnit.DAYS.toMinutes(30));

    public static final WaitingPeriod DEFAULT = DAYS_2;

    /**
     * Waiting periods in minutes
     */
    private final long minutes;

    WaitingPeriod(long minutes) {
        this.minutes = minutes;
    }

    public int getMinutes() {
        // The cast loses nothing, since the largest value, 43200, fits easily in an int.
        return (int) minutes;
    }

    @Nullable
    public static WaitingPeriod fromMinutes(int minutes) {
        // A linear scan over all ten constants; a value that matches none of them, such as 0 or
        // 60, returns null.
        for (WaitingPeriod period : values())
            if (period.minutes == minutes)
                return period;
        return null;
    }

    /** The v6 waiting period of the same name. */
    public ContainerWaitingPeriod mapToV6() {
        // Enum.valueOf throws IllegalArgumentException if ContainerWaitingPeriod has no constant
        // with this name.
        return ContainerWaitingPeriod.valueOf(name());
    }

    public String toLocalizedString(Context context) {
        // Each unit label gets a leading space, so HOURS_4 becomes "4", then a space, then the
        // Hours string.
        String hours = " " + context.getString(R.string.Hours);
        String days = " " + context.getString(R.string.Days);
        switch (this) {
            case IMMEDIATELY:
                return context.getString(R.string.Immediately);
            case HOURS_4:
                return "4" + hours;
            case HOURS_12:
                return "12" + hours;
            case HOURS_24:
                return "24" + hours;
            case DAYS_2:
                return "2" + days;
            case DAYS_5:
                return "5" + days;
            case DAYS_7:
                return "7" + days;
            case DAYS_14:
                return "14" + days;
            case DAYS_21:
                return "21" + days;
            case DAYS_30:
                return "30" + days;
        }

        // Every constant returns inside the switch; Java still requires a return after a switch on
        // an enum.
        return "???";
    }
}
