/*
 * Shared stateless handle: dispose does nothing, getParent returns null, a returns false for any
 * throwable.
 */
package unnamed;

public final class NonDisposableHandle implements DisposeHandle, u40 {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final boolean a(Throwable th) {
        return false;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final CoroutineJob getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
