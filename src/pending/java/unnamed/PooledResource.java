/*
 * Wraps a Recyclable so that recycling can be deferred while the wrapper is locked. A recycle
 * request sets a flag, and once the wrapper is unlocked it recycles the inner resource, clears it
 * and releases the wrapper to the shared POOL.
 */
package unnamed;

public final class PooledResource implements Recyclable, t71 {

    public static final ObjectPool POOL = ObjectPools.a(20, new PoolResourceFactory(15));
    public boolean locked;
    public Recyclable resource;
    public boolean recycled;
    public final mb4 stateVerifier = new mb4();

    /**
     * Throws if the wrapper is not locked; a recycle requested while it was locked runs here.
     */
    public final synchronized void unlock() {
        stateVerifier.a();
        if (!this.locked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.locked = false;
        if (this.recycled) {
            recycle();
        }
    }

    @Override
    public final mb4 b() {
        return this.stateVerifier;
    }

    @Override
    public final Class getType() {
        return this.resource.getType();
    }

    @Override
    public final Object get() {
        return this.resource.get();
    }

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.a();
        this.recycled = true;
        // While locked, only the recycled flag is set, and unlock completes the recycle later.
        if (this.locked) {
            return;
        }
        this.resource.recycle();
        this.resource = null;
        POOL.release(this);
    }
}
