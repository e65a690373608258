package unnamed;

import com.dalmetix.android.database.beans.SecureItem;

/**
 * Reports what was done with an item (created, viewed, copied, used, changed, deleted) through the
 * app's analytics, with the item's type.
 */
public final class AnalyticsTracker {

    public void track(SecureItem item, String event) {
        Analytics analytics = AppComponentHolder.getComponent().analyticsProvider.get();
        analytics.segment.track(event, Analytics.baseProperties().putValue("type", item.getType()));
    }

    public void trackEvent(SecureItem item, String event) {
        track(item, event);
    }

    public void logUsage(SecureItem item, String event) {
        track(item, event);
    }

    public void logEvent(SecureItem item, String event) {
        track(item, event);
    }
}
