/*
 * Linked entries that carry an owner key and a payload, recycled through one static list shared by
 * every instance. Obtain hands out the last pooled entry, or a new one when the list is empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PoolEntry {
    public static final ArrayList pool = new ArrayList();
    public CacheKey owner;
    public Object payload;
    public PoolEntry next;

    // Reuses a pooled entry when one is available, otherwise creates a new one.
    public static PoolEntry obtain(CacheKey owner, Object payload) {
        ArrayList pool = PoolEntry.pool;
        // obtain locks the shared list, so two concurrent calls cannot remove the same entry.
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                PoolEntry entry = (PoolEntry) pool.remove(size - 1);
                entry.payload = payload;
                entry.owner = owner;
                // A reused entry may still link into an old chain, so next is cleared.
                entry.next = null;
                return entry;
            }
        }
        PoolEntry entry = new PoolEntry();
        entry.payload = payload;
        entry.owner = owner;
        return entry;
    }
}
