/*
 * Caches CachedPath objects under a MultiClassKey made from a source, resource and result class.
 * putPath writes to the map while holding the map's own lock. When it is given a null path, it
 * stores the shared emptyPath placeholder, so a class combination is still recorded.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    // placeholder stored for class combinations that have no real path
    public static final CachedPath emptyPath;
    /**
     * ArrayMap is not thread-safe, so writes must hold its lock, as putPath does.
     */
    public final ArrayMap cache = new ArrayMap<>();
    public final AtomicReference keyReference = new AtomicReference<>();

    static {
        List emptyList = Collections.emptyList();
        DeleteAllHelper deleteAllHelper = new DeleteAllHelper(8);
        // The placeholder uses Object.class for all three classes and holds a single step with an
        // empty list.
        CachedPathStep step = new CachedPathStep(Object.class,Object.class,Object.class,emptyList,deleteAllHelper,null);
        List steps = Collections.singletonList(step);
        emptyPath = new CachedPath(Object.class,Object.class,Object.class,steps,null);
    }

    public final void putPath(Class sourceClass,Class resourceClass,Class resultClass,CachedPath path) {
        synchronized (cache) {
            // A null path is replaced by emptyPath, so this method never stores null values in the
            // map.
            cache.put(new MultiClassKey(sourceClass,resourceClass,resultClass), path == null ? LoadPathCache.emptyPath : path);
        }
    }
}
