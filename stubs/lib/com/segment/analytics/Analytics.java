/*
 * Stands in for Segment's com.segment.analytics.Analytics (com.segment.analytics.android:analytics),
 * which sends events to Segment's servers and needs the INTERNET permission. This client sends
 * nothing: it keeps the user's identity (user id and traits) in memory and writes each event it is
 * given to the log (tag "Segment").
 */
package com.segment.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class Analytics {
    private static final String TAG = "Segment";
    private static Analytics singleton;

    private String userId;
    private final Traits traits = new Traits();

    /** The one client of the process, on the write key in the string resource analytics_write_key. */
    public static synchronized Analytics with(Context context) {
        if (singleton == null) {
            int id = context.getResources().getIdentifier("analytics_write_key", "string", context.getPackageName());
            if (id == 0 || TextUtils.isEmpty(context.getString(id))) {
                throw new IllegalArgumentException("writeKey must not be empty.");
            }
            singleton = new Analytics();
        }
        return singleton;
    }

    public void identify(String userId) {
        identify(userId, null, null);
    }

    public void identify(Traits newTraits) {
        identify(null, newTraits, null);
    }

    public synchronized void identify(String userId, Traits newTraits, Options options) {
        if (!TextUtils.isEmpty(userId)) {
            this.userId = userId;
        }
        if (newTraits != null) {
            traits.putAll(newTraits);
        }
        Log.i(TAG, "identify " + this.userId + " " + traits);
    }

    /** Joins the current user to newId. */
    public synchronized void alias(String newId) {
        Log.i(TAG, "alias " + newId + " (was " + userId + ")");
    }

    public synchronized void track(String event, Properties properties) {
        Log.i(TAG, "track " + event + " " + properties + " (user " + userId + ")");
    }

    /** Forgets the user: their id and traits. */
    public synchronized void reset() {
        userId = null;
        traits.clear();
        Log.i(TAG, "reset");
    }
}
