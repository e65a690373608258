package unnamed;

import android.content.Context;

import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

/**
 * The app's analytics tracker: events and the signed-in user's identity go to Segment. The Segment
 * client is kept under the three names callers read it by.
 */
public class Analytics implements Analytics2 {
    public final com.segment.analytics.Analytics segment;
    public final com.segment.analytics.Analytics analytics;
    public final com.segment.analytics.Analytics client;

    public Analytics(com.segment.analytics.Analytics segment) {
        this.segment = segment;
        this.analytics = segment;
        this.client = segment;
    }

    /** The properties every event carries. */
    public static Properties baseProperties() {
        Properties properties = new Properties();
        properties.putValue("Brand", "pb");
        return properties;
    }

    public static Properties createProperties() {
        return baseProperties();
    }

    /** An event of a screen, with the control that raised it. */
    public void logEvent(String event, String action) {
        segment.track(event, baseProperties().putValue("action", action));
    }

    public void trackEvent(String event, String action) {
        logEvent(event, action);
    }

    public void track(String event, String action) {
        logEvent(event, action);
    }

    public void setUserID(String email) {
        segment.identify(email);
    }

    public void logSignIn(Context context) {
        Traits traits = new Traits();
        traits.put("Brand", "pb");
        segment.identify(traits);
        segment.track("Signed In", baseProperties());
    }

    public void trackAccountCreated(String email) {
        segment.track("Account Created", baseProperties().putValue("email", email));
    }

    public void trackNotSignInForm() {
        segment.track("Autofill", baseProperties().putValue("action", "Not a sign-in form"));
    }

    public void trackAutofillSite(String siteId) {
        segment.track("Autofill", baseProperties().putValue("site", siteId));
    }
}
