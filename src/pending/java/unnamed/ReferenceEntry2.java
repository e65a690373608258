/*
 * Weak-value cache entry whose single time field and one pair of queue links serve either the
 * access queue or the write queue, depending on variant. Variant 0 stores the access time and
 * access-queue neighbours in these fields. Variant 1 stores the write time and write-queue
 * neighbours. For the queue a variant does not handle, and for any other variant value, every
 * getter and setter defers to WeakValueEntry.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceEntry2 extends WeakValueEntry {
	/**
	 * Volatile so a timestamp written on one thread is visible to readers on other threads without
	 * locking.
	 */
	public volatile long time;
	/**
	 * Holds the next link of whichever queue variant selects; previous works the same way.
	 */
	public ReferenceEntry next2;
	public ReferenceEntry previous;
	/**
	 * Fixed at construction, so an entry never switches which queue its own fields belong to.
	 */
	public final int variant;

	public ReferenceEntry2(ReferenceQueue referenceQueue, Object referent, int hash, ReferenceEntry referenceEntry, int variant) {
		// The superclass keeps the hash, the next entry in the chain and the weakly held referent,
		// which is registered with referenceQueue.
		super(hash, referenceEntry, referent, referenceQueue);
		this.variant = variant;
	}

	@Override
	public final long getAccessTime() {
		// With variant 0, the access time comes from the local field; with variant 1 or any other
		// value, WeakValueEntry supplies it.
		switch (variant) {
			case 0:
				return time;
			default:
				return super.getAccessTime();
		}
	}

	@Override
	public final ReferenceEntry getNextInAccessQueue() {
		switch (variant) {
			case 0:
				return next2;
			default:
				return super.getNextInAccessQueue();
		}
	}

	@Override
	public final ReferenceEntry getNextInWriteQueue() {
		// Write-queue links are local only for variant 1, the mirror of the access-queue methods.
		switch (variant) {
			case 1:
				return next2;
			default:
				return super.getNextInWriteQueue();
		}
	}

	@Override
	public final ReferenceEntry getPreviousInAccessQueue() {
		switch (variant) {
			case 0:
				return previous;
			default:
				return super.getPreviousInAccessQueue();
		}
	}

	@Override
	public final ReferenceEntry getPreviousInWriteQueue() {
		switch (variant) {
			case 1:
				return previous;
			default:
				return super.getPreviousInWriteQueue();
		}
	}

	@Override
	public final long getWriteTime() {
		switch (variant) {
			case 1:
				return time;
			default:
				return super.getWriteTime();
		}
	}

	@Override
	public final void setAccessTime(long newTime) {
		switch (variant) {
			case 0:
				time = newTime;
				return;
			default:
				super.setAccessTime(newTime);
				return;
		}
	}

	@Override
	public final void setNextInAccessQueue(ReferenceEntry referenceEntry) {
		switch (variant) {
			case 0:
				next2 = referenceEntry;
				return;
			default:
				super.setNextInAccessQueue(referenceEntry);
				return;
		}
	}

	@Override
	public final void setNextInWriteQueue(ReferenceEntry referenceEntry) {
		switch (variant) {
			case 1:
				next2 = referenceEntry;
				return;
			default:
				super.setNextInWriteQueue(referenceEntry);
				return;
		}
	}

	@Override
	public final void setPreviousInAccessQueue(ReferenceEntry referenceEntry) {
		switch (variant) {
			case 0:
				previous = referenceEntry;
				return;
			default:
				super.setPreviousInAccessQueue(referenceEntry);
				return;
		}
	}

	@Override
	public final void setPreviousInWriteQueue(ReferenceEntry referenceEntry) {
		switch (variant) {
			case 1:
				previous = referenceEntry;
				return;
			default:
				super.setPreviousInWriteQueue(referenceEntry);
				return;
		}
	}

	@Override
	public final void setWriteTime(long newTime) {
		// Example: with variant 1, setWriteTime(5) stores 5 in time and getWriteTime returns 5,
		// while setAccessTime still goes to WeakValueEntry.
		switch (variant) {
			case 1:
				time = newTime;
				return;
			default:
				super.setWriteTime(newTime);
				return;
		}
	}
}
