/*
 * Cache value holder that keeps one fixed strong reference. It reports itself active and never
 * loading, and returns the value without waiting. When copied for a new entry it hands back
 * itself, so no reference queue or entry is tracked. Calls to setValue leave the stored value
 * unchanged, and getWeight, which returns 1, is the only method a subclass can override.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public class StrongValueReference implements CacheValueReference {
    public final Object value;

    public StrongValueReference(Object value) {
        this.value = value;
    }

    @Override
    public final CacheValueReference copyFor(ReferenceQueue referenceQueue, Object obj, CacheEntry entry) {
        return this;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final CacheEntry getEntry() {
        return null;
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
        return this.value;
    }
}
