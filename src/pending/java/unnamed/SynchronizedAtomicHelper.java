package unnamed;

/**
 * Gives compare-and-set on BaseFuture fields by locking the future itself, so every update through
 * this helper serializes on its monitor.
 */
public final class SynchronizedAtomicHelper extends Logger2 {
    @Override // unnamed.Logger2
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        // Plain write without a lock; only the node's own field changes.
        waiter.next = next;
    }

    @Override // unnamed.Logger2
    public final void putThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override // unnamed.Logger2
    public final boolean casListeners(BaseFuture future, ListenerNode expected, ListenerNode update) {
        synchronized (future) {
            if (future.listeners != expected) {
                return false;
            }
            future.listeners = update;
        }
        return true;
    }

    @Override // unnamed.Logger2
    public final boolean casValue(BaseFuture future, Object expected, Object update) {
        synchronized (future) {
            // Compares by reference, not equals, as an atomic compare-and-set would.
            if (future.value != expected) {
                return false;
            }
            future.value = update;
        }
        return true;
    }

    @Override // unnamed.Logger2
    public final boolean casWaiters(BaseFuture future, WaiterNode expected, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expected) {
                return false;
            }
            future.waiters = update;
        }
        return true;
    }

    @Override // unnamed.Logger2
    public final ListenerNode getAndSetListeners(BaseFuture future) {
        ListenerNode previous;
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        synchronized (future) {
            previous = future.listeners;
            // The tombstone replaces the list and the old list is returned; once tombstoned, later
            // calls return the tombstone and change nothing.
            if (previous != tombstone) {
                future.listeners = tombstone;
            }
        }
        return previous;
    }

    @Override // unnamed.Logger2
    public final WaiterNode getAndSetWaiters(BaseFuture future) {
        WaiterNode previous;
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        synchronized (future) {
            previous = future.waiters;
            if (previous != tombstone) {
                future.waiters = tombstone;
            }
        }
        return previous;
    }
}
