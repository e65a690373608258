/*
 * Walks a fixed Object array from index 0 to its end, one element per next call; position is the
 * only state and is public, so outside writes change what comes next, and remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {
    public final Object[] elements;
    public int position = 0;

    public ArrayIterator(Object[] elements) {
        this.elements = elements;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.elements.length;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int index = this.position;
        Object[] elements = this.elements;
        if (index != elements.length) {
            this.position = index + 1;
            return elements[index];
        }
        // Reached only when position equals the array length, so the message reports the element
        // count.
        throw new NoSuchElementException("Out of elements: " + this.position);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Cannot remove element from an Array.");
    }
}
