/*
 * Pairs a cache source with an object pool whose factory is bound to this instance.
 */
package unnamed;

public final class BoundedCache {
    public final ObjectPool cache;
    public final CacheSource source;

    public BoundedCache(CacheSource source) {
        this.cache = ObjectPools.create(150, new BoundedCacheFactory(this));
        this.source = source;
    }

    public int count;
}
