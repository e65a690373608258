/*
 * Stands in for Firebase's com.google.firebase.Timestamp (com.google.firebase:firebase-common, left out
 * with the rest of Firebase): a moment as seconds and nanoseconds since 1970-01-01T00:00:00Z.
 */
package com.google.firebase;

public final class Timestamp {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }
}
