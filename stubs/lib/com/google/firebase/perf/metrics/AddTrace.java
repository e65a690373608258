/*
 * Stands in for Firebase Performance Monitoring's com.google.firebase.perf.metrics.AddTrace
 * (com.google.firebase:firebase-perf). Firebase's Gradle plugin wraps a method so marked in a trace
 * of that name; this build has no such plugin, so the methods run untraced.
 */
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface AddTrace {
    String name();
}
