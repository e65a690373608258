package unnamed;

/**
 * The analytics tracker the object graph hands out (analyticsProvider); screens that keep it as
 * Analytics2 cast it back to this type.
 */
public class AnalyticsTracker2 extends Analytics {
    public AnalyticsTracker2(com.segment.analytics.Analytics segment) {
        super(segment);
    }
}
