/*
 * Stands in for Firebase Performance Monitoring's com.google.firebase.perf.metrics.Trace
 * (com.google.firebase:firebase-perf): a named span of time, measured on the device. When it stops,
 * its name and length are written to the log under the tag "FirebasePerformance"; nothing is sent.
 */
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.firebase.perf.util.Timer;

public class Trace implements Parcelable {
    private static final String TAG = "FirebasePerformance";

    public static final Parcelable.Creator<Trace> CREATOR = new Parcelable.Creator<Trace>() {
        @Override
        public Trace createFromParcel(Parcel in) {
            Trace trace = new Trace(in.readString());
            trace.startTime = in.readParcelable(Timer.class.getClassLoader());
            trace.endTime = in.readParcelable(Timer.class.getClassLoader());
            return trace;
        }

        @Override
        public Trace[] newArray(int size) {
            return new Trace[size];
        }
    };

    private final String name;
    private Timer startTime;
    private Timer endTime;

    public Trace(String name) {
        this.name = name;
    }

    /** A trace starts once; a second start is ignored, as Firebase does. */
    public void start() {
        if (startTime == null) {
            startTime = new Timer();
        }
    }

    /** A trace that has not started, or has stopped already, is left as it is. */
    public void stop() {
        if (startTime == null || endTime != null) {
            return;
        }
        endTime = new Timer();
        Log.i(TAG, "trace " + name + ": " + startTime.getDurationMicros(endTime) / 1000 + " ms");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeParcelable(startTime, 0);
        out.writeParcelable(endTime, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
