/*
 * Stands in for Firebase Performance Monitoring's com.google.firebase.perf.util.Timer
 * (com.google.firebase:firebase-perf): a moment, as wall-clock time and as time since boot (which
 * measures spans: it does not jump when the clock is set). See metrics.Trace.
 */
package com.google.firebase.perf.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Timer implements Parcelable {
    public static final Parcelable.Creator<Timer> CREATOR = new Parcelable.Creator<Timer>() {
        @Override
        public Timer createFromParcel(Parcel in) {
            return new Timer(in.readLong(), in.readLong());
        }

        @Override
        public Timer[] newArray(int size) {
            return new Timer[size];
        }
    };

    private final long wallClockMicros;
    private final long elapsedRealtimeMicros;

    public Timer() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()));
    }

    private Timer(long wallClockMicros, long elapsedRealtimeMicros) {
        this.wallClockMicros = wallClockMicros;
        this.elapsedRealtimeMicros = elapsedRealtimeMicros;
    }

    /** From this moment to end. */
    public long getDurationMicros(Timer end) {
        return end.elapsedRealtimeMicros - elapsedRealtimeMicros;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(wallClockMicros);
        out.writeLong(elapsedRealtimeMicros);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
