/*
 * Callback interface that receives a Guava cache RemovalNotification whose keys and values are
 * untyped.
 */
package unnamed;

import com.google.common.cache.RemovalNotification;

public interface CacheRemovalListener {

    void onRemoval(RemovalNotification<Object, Object> event);
}
