/*
 * A cache hash-chain entry whose key is held only weakly: once the key is garbage collected,
 * getKey returns null and the entry is enqueued on the queue given at construction, if any. The
 * hash and next link are fixed at creation, and only the value reference can change. Every
 * access-time, write-time and access or write queue method throws UnsupportedOperationException,
 * so this entry suits only caches that track neither.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakValueEntry extends WeakReference implements ch3 {
    public final int hash;
    public final ch3 next;
    /**
     * Volatile so that a value reference set by one thread is seen by readers on other threads
     * without locking. It starts as the shared com.google.common.cache.f.C reference.
     */
    public volatile CacheValueReference valueReference = com.google.common.cache.f.C;

    /**
     * hash is stored rather than recomputed, so getHash still works after the key has been
     * collected.
     */
    public WeakValueEntry(int hash, ch3 next, Object key, ReferenceQueue queue) {
        super(key, queue);
        this.hash = hash;
        this.next = next;
    }

    @Override
    public long getAccessTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final Object getKey() {
        return this.get();
    }

    @Override
    public final ch3 getNext() {
        return this.next;
    }

    @Override
    public ch3 getNextInAccessQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ch3 getNextInWriteQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ch3 getPreviousInAccessQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ch3 getPreviousInWriteQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final CacheValueReference getValueReference() {
        return this.valueReference;
    }

    @Override
    public long getWriteTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAccessTime(long time) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNextInAccessQueue(ch3 next) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNextInWriteQueue(ch3 next) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInAccessQueue(ch3 previous) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInWriteQueue(ch3 previous) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setValueReference(CacheValueReference valueReference) {
        this.valueReference = valueReference;
    }

    @Override
    public void setWriteTime(long time) {
        throw new UnsupportedOperationException();
    }
}
