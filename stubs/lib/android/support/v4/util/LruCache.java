/*
 * Stands in for the support library's android.support.v4.util.LruCache (com.android.support:support-compat), which
 * the pre-AndroidX android-priority-jobqueue 2.0.1 (WhereQueryCache, the job queue of SyncService) still calls: the
 * same cache is androidx.collection.LruCache, whose members this class inherits unchanged.
 */
package android.support.v4.util;

public class LruCache<K, V> extends androidx.collection.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
