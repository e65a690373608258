package unnamed;

/**
 * Describes an entry in a hashed cache. Each entry chains to the next entry in its bucket and also
 * links into two doubly linked queues, one kept for access order and one for write order, each
 * with its own timestamp. The value sits behind a reference that can be replaced.
 */
public interface ReferenceEntry {
    Object getKey();

    int getHash();

    ReferenceEntry getNext();

    CacheValueReference getValueReference();

    long getWriteTime();

    long getAccessTime();

    ReferenceEntry getNextInAccessQueue();

    ReferenceEntry getPreviousInAccessQueue();

    ReferenceEntry getNextInWriteQueue();

    ReferenceEntry getPreviousInWriteQueue();

    void setAccessTime(final long time);

    void setNextInAccessQueue(final ReferenceEntry next);

    void setNextInWriteQueue(final ReferenceEntry next);

    void setPreviousInAccessQueue(final ReferenceEntry previous);

    void setPreviousInWriteQueue(final ReferenceEntry previous);

    void setValueReference(final CacheValueReference valueReference);

    void setWriteTime(final long time);
}
