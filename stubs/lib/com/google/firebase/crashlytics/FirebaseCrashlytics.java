/*
 * Stands in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics
 * (com.google.firebase:firebase-crashlytics), a cloud service: it needs an initialized FirebaseApp,
 * a build id from the Crashlytics Gradle plugin and Google's servers. Nothing is kept or sent: what
 * the app gives it is written to the log under the tag "FirebaseCrashlytics".
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.i(TAG, "collection enabled: " + enabled);
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "user id: " + identifier);
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, "key " + key + ": " + value);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal exception", throwable);
    }

    /** Reports are written to the log as they come, so none is ever left unsent. */
    public void sendUnsentReports() {
    }
}
