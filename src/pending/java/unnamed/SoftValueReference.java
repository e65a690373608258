/*
 * Cache value held through a soft reference tied to its cache entry. The collector may clear the
 * value under memory pressure and enqueue the reference on the given queue. It always reports
 * active, never loading and a weight of 1, and it ignores setValue. waitForValue returns the
 * current referent without blocking, or null once the referent is cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public class SoftValueReference extends SoftReference implements CacheValueReference {
    public final CacheEntry entry;

    public SoftValueReference(ReferenceQueue referenceQueue, Object obj, CacheEntry referenceEntry) {
        super(obj, referenceQueue);
        this.entry = referenceEntry;
    }

    @Override
    public CacheValueReference copyFor(ReferenceQueue referenceQueue, Object obj, CacheEntry referenceEntry) {
        return new SoftValueReference(referenceQueue, obj, referenceEntry);
    }

    @Override
    public final CacheEntry getEntry() {
        return this.entry;
    }

    @Override
    public int getWeight() {
        return 1;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final void setValue(Object obj) {
    }

    @Override
    public final Object waitForValue() {
        return get();
    }
}
