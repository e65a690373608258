/*
 * Stands in for Google Analytics for Firebase's com.google.firebase.analytics.FirebaseAnalytics
 * (com.google.firebase:firebase-analytics, play-services-measurement), a cloud service that needs an
 * initialized FirebaseApp and Google's servers. Nothing is sent: what the app gives it is written to
 * the log under the tag "FirebaseAnalytics".
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        Log.i(TAG, "collection enabled: " + enabled);
    }

    public void setUserId(String id) {
        Log.i(TAG, "user id: " + id);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "user property " + name + ": " + value);
    }
}
