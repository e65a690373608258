/*
 * Lazily created singleton config flag that pairs the local flag name with the remote key for
 * Firebase performance collection.
 */
package unnamed;

public final class PerformanceCollectionFlag extends ConfigFlag {
    public static PerformanceCollectionFlag instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized PerformanceCollectionFlag getInstance() {
        if (instance == null) {
            instance = new PerformanceCollectionFlag();
        }
        return instance;
    }

    @Override
    public final String getFlagName() {
        return "isEnabled";
    }

    @Override
    public final String getRemoteKey() {
        return "firebase_performance_collection_enabled";
    }
}
