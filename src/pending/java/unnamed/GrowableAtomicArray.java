/*
 * Index-addressed array of atomic slots that grows on writes past its end. Reads never grow the
 * array and return null beyond it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray {
    /**
     * Volatile, so a replaced array is visible to other threads. Each method reads it once into a
     * local variable so it works on a single array throughout.
     */
    private volatile AtomicReferenceArray<Object> array;

    public GrowableAtomicArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    /**
     * Reports the current capacity, not how many slots hold values.
     */
    public final int size() {
        return this.array.length();
    }

    public final Object get(int i) {
        AtomicReferenceArray<Object> current = this.array;
        if (i < current.length()) {
            return current.get(i);
        }
        return null;
    }

    /**
     * An in-range index writes in place. Otherwise the contents are copied into a new array and
     * the field is swapped to it afterwards.
     */
    public final void set(int i, Item2 value) {
        AtomicReferenceArray<Object> current = this.array;
        int length = current.length();
        if (i < length) {
            current.set(i, value);
            return;
        }
        // Grows to at least double the current length.
        int newLength = i + 1;
        // The new length is the larger of i + 1 and double the old length. Length 4 with i = 5
        // grows to 8, with i = 10 to 11, and length 0 with i = 0 to 1.
        int doubled = length * 2;
        if (newLength < doubled) {
            newLength = doubled;
        }
        AtomicReferenceArray<Object> grown = new AtomicReferenceArray<>(newLength);
        for (int index = 0; index < length; index++) {
            grown.set(index, current.get(index));
        }
        grown.set(i, value);
        this.array = grown;
    }
}
