/*
 * Pairs an iterable with a function object; each iterator() call returns a new WrapperIterator
 * given this whole wrapper, so it can reach both fields.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements Iterable {
	public final com.google.common.base.c function;
	public final Iterable items;

	public IterableWrapper(com.google.common.base.c function, Iterable iterable) {
        this.items = iterable;
		this.function = function;
	}

	@Override
	public final Iterator iterator() {
		return new WrapperIterator(this);
	}
}
