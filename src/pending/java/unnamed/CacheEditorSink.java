/*
 * Wraps a cache entry's source so that closing it releases one reader from that entry. The first
 * close lowers openSourceCount while holding the cache's lock. When the count reaches zero on an
 * entry marked for removal, the cache is told to remove it.
 */
package unnamed;

import java.io.IOException;

public final class CacheEditorSink extends DelegatingSource {
    public boolean closed;
    public final okhttp3.internal.cache.b cache;
    public final CacheEntry entry;

    public CacheEditorSink(final ForwardingSource2 delegate, final okhttp3.internal.cache.b cache, final CacheEntry entry) {
        super(delegate);
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // The closed flag makes the count drop only once, even though super.close runs on every
        // call.
        if (!this.closed) {
            this.closed = true;
            final okhttp3.internal.cache.b cache = this.cache;
            final CacheEntry entry = this.entry;
            synchronized (cache) {
                // the last open reader removes an entry that is waiting for removal
                final int remaining = entry.openSourceCount - 1;
                entry.openSourceCount = remaining;
                if (remaining == 0 && entry.removalPending) {
                    cache.B(entry);
                }
            }
        }
    }
}
