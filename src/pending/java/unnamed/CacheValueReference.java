/*
 * Contract for a holder of one cache value tied to a CacheEntry that reports its state, can block
 * until a value exists, and can be copied onto a reference queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ExecutionException;

public interface CacheValueReference {
    void setValue(Object value);

    boolean isLoading();

    Object waitForValue() throws ExecutionException;

    CacheValueReference copyFor(ReferenceQueue queue, Object value, CacheEntry entry);

    Object get();

    CacheEntry getEntry();

    int getWeight();

    boolean isActive();
}
