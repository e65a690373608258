/*
 * Pairs a coroutine Mutex with an optional, mutable subscriber and gives the pair value semantics.
 * The equals, hashCode and toString methods each use both fields, and a null subscriber is
 * allowed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MutexDependency {
    public final kotlinx.coroutines.sync.Mutex mutex;

    /**
     * The subscriber feeds hashCode, so changing it while this object is a key in a hash-based map
     * or set leaves the entry unreachable.
     */
    public SyncedValueHolder subscriber = null;

    public MutexDependency(kotlinx.coroutines.sync.Mutex mutex) {
        this.mutex = mutex;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MutexDependency)) {
            return false;
        }
        MutexDependency dependency = (MutexDependency) object;
        return this.mutex.equals(dependency.mutex) && Intrinsics.areEqual(this.subscriber, dependency.subscriber);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: a mutex hash of 2 and a null subscriber give 2*31 + 0 = 62.
        int result = this.mutex.hashCode() * 31;
        SyncedValueHolder syncedValueHolder = this.subscriber;
        return result + (syncedValueHolder == null ? 0 : syncedValueHolder.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
