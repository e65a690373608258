/*
 * Adapts one of several array or list sources to Iterable. The kind code fixed at construction
 * decides how the stored source is cast and which iterator wraps it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ArrayIterable implements Iterable, MapMarker {
    public final int kind;
    public final Object source;

    public ArrayIterable(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // The kind must match the source's real type. A mismatch fails with ClassCastException
        // when iterator() is called, not at construction.
        switch (this.kind) {
            case 0:
                return ListUtils.arrayIterator((Object[]) this.source);
            case 1:
                int[] array = (int[]) this.source;
                Intrinsics.checkNotNullParameter(array, "array");
                return new IntArrayIterator(array);
            case 2:
                long[] array2 = (long[]) this.source;
                Intrinsics.checkNotNullParameter(array2, "array");
                return new LongArrayIterator(array2);
            // Float and double arrays both go through NumberArrayIterator, while int and long
            // arrays each get their own iterator.
            case 3:
                float[] array3 = (float[]) this.source;
                Intrinsics.checkNotNullParameter(array3, "array");
                return new NumberArrayIterator(array3);
            case 4:
                double[] array4 = (double[]) this.source;
                Intrinsics.checkNotNullParameter(array4, "array");
                return new NumberArrayIterator(array4);
            // Kind 5 iterates the provider's items list, which must be an ArrayList.
            case 5:
                return new IteratorWrapper(((ArrayList) ((StrengthColorProvider) this.source).items).iterator());
            // Any kind above 5 treats the source as an IndexedSequence.
            default:
                IndexedSequence array5 = (IndexedSequence) this.source;
                return new IndexedSequenceIterator(array5);
        }
    }
}
