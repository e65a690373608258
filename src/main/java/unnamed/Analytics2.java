package unnamed;

/**
 * The type under which screens keep the app's analytics tracker (AnalyticsTracker2, handed out by
 * the object graph's analyticsProvider).
 */
public interface Analytics2 {
}
