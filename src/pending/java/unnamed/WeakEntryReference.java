/*
 * Stores a cache value through a weak reference, so the cache entry does not keep the value from
 * being collected. Each reference reports a weight of 1, is never loading and is always active. It
 * ignores setValue, and waitForValue returns the current referent without blocking.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakEntryReference extends WeakReference implements
	CacheValueReference
{
	public final CacheEntry entry;

	public WeakEntryReference(ReferenceQueue queue, Object referent, CacheEntry entry)
	{
		// Registering with the queue makes the reference get enqueued once its value is collected.
		super(referent, queue);
		this.entry = entry;
	}

	@Override
	public int getWeight()
	{
		return 1;
	}

	@Override
	public final CacheEntry getEntry()
	{
		return entry;
	}

	/**
	 * The referent of a WeakReference cannot be replaced, so the new value is dropped.
	 */
	@Override
	public final void setValue(Object value)
	{
	}

	@Override
	public CacheValueReference copyFor(ReferenceQueue queue, Object value, CacheEntry entry)
	{
		// A new reference is built for the given queue, value and entry; this one is left as it
		// is.
		return new WeakEntryReference(queue, value, entry);
	}

	@Override
	public final boolean isLoading()
	{
		return false;
	}

	@Override
	public final boolean isActive()
	{
		return true;
	}

	@Override
	public final Object waitForValue()
	{
		// Returns at once, and gives null once the value has been collected.
		return get();
	}
}
