/*
 * Key that wraps a ThreadLocal and equals another key only when both hold equal ThreadLocals.
 * ThreadLocal keeps Object's identity equality, so this means the same instance.
 */
package unnamed;

public final class ThreadLocalKey implements MediaRetrieverSetter {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey other = (ThreadLocalKey) o;
        if (!Intrinsics.areEqual(threadLocal, other.threadLocal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences threadLocal, so a key built with null cannot be hashed, even though equals
        // handles null.
        return threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + threadLocal + ")";
    }
}
