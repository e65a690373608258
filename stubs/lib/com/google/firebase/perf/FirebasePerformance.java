/*
 * Stands in for Firebase Performance Monitoring's com.google.firebase.perf.FirebasePerformance
 * (com.google.firebase:firebase-perf), a cloud service that needs an initialized FirebaseApp and
 * Google's servers. Traces are measured here and written to the log (see metrics.Trace); nothing is
 * sent.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private FirebasePerformance() {
    }

    /** A new trace under this name, already started. */
    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }
}
