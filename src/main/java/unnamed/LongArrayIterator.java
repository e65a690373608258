/*
 * Walks a long array front to back, handing out one element per nextLong call until index reaches
 * the array length, after which hasNext turns false.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

public final class LongArrayIterator extends LongIterator {
    public final long[] array;
    public int index;

    public LongArrayIterator(long[] array) {
        super();
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final long nextLong() {
        try {
            long[] values = this.array;
            int current = this.index;
            this.index = current + 1;
            return values[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The failed read has already advanced index, so it is stepped back to stay at the
            // array length before the error is rethrown.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
