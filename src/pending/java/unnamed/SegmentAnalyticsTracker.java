package unnamed;

import com.segment.analytics.Properties;

/**
 * The app's analytics ({@link Analytics}) on Segment under the name part of its callers cast to;
 * the object graph hands out this one, so every name holds.
 */
public class SegmentAnalyticsTracker extends AnalyticsTracker2 {
    public SegmentAnalyticsTracker(com.segment.analytics.Analytics segment) {
        super(segment);
    }

    public static Properties newProperties() {
        return createProperties();
    }
}
