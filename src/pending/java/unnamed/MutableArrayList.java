/*
 * An array-backed list whose size is tracked apart from the backing array's length, so spare
 * capacity lets most appends skip copying. Every mutator calls ensureMutable first and increments
 * modCount after changing contents. Positional reads and writes go through checkIndex, which
 * allows 0 through count minus one.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableArrayList extends AbstractMutableList implements RandomAccess {
    public static final MutableArrayList EMPTY_LIST;
    public Object[] elements;
    public int count;

    static {
        // The shared empty instance is marked not mutable, so every holder sees the same
        // zero-length list.
        MutableArrayList mutableArrayList = new MutableArrayList(new Object[0], 0);
        EMPTY_LIST = mutableArrayList;
        mutableArrayList.mutable = false;
    }

    /**
     * The caller's array is kept as the backing store, and count must not exceed its length,
     * because add writes at position count.
     */
    public MutableArrayList(Object[] objArr, int count) {
        this.elements = objArr;
        this.count = count;
    }

    @Override // java.util.AbstractList, unnamed.ProtoList
    public final boolean add(Object obj) {
        ensureMutable();
        int currentSize = this.count;
        Object[] objArr = this.elements;
        // Growth is size times 3/2 plus 1, with integer division. A full array of 10 grows to 16
        // and a zero-length one grows to 1, so the append always finds a free slot.
        if (currentSize == objArr.length) {
            this.elements = Arrays.copyOf(objArr, (currentSize * 3) / 2 + 1);
        }
        Object[] target = this.elements;
        int index = this.count;
        this.count = index + 1;
        target[index] = obj;
        this.modCount++;
        return true;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.count);
        }
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override // unnamed.ProtoList
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // The new capacity must cover every stored element. For count 3 and capacity 5, the copy
        // keeps the three elements plus two null slots. Capacity 2 throws
        // IllegalArgumentException.
        if (capacity >= this.count) {
            return new MutableArrayList(Arrays.copyOf(this.elements, capacity), this.count);
        }
        throw new IllegalArgumentException();
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object[] objArr = this.elements;
        Object obj = objArr[index];
        int currentSize = this.count;
        // Elements after index shift one place left, and removing the last element needs no copy.
        if (index < currentSize - 1) {
            System.arraycopy(objArr, index + 1, objArr, index, currentSize - index - 1);
        }
        this.count--;
        this.modCount++;
        return obj;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int index, Object obj) {
        ensureMutable();
        checkIndex(index);
        Object[] objArr = this.elements;
        Object obj2 = objArr[index];
        objArr[index] = obj;
        this.modCount++;
        return obj2;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.count;
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, Object obj) {
        ensureMutable();
        // Insertion accepts i from 0 to count inclusive, where count means append. With room left,
        // the tail shifts right in place. Otherwise, a larger array is filled with the prefix and
        // the tail is moved one slot right, leaving position i free.
        if (i >= 0) {
            int currentSize = this.count;
            if (i <= currentSize) {
                Object[] array = this.elements;
                if (currentSize < array.length) {
                    System.arraycopy(array, i, array, i + 1, currentSize - i);
                } else {
                    array = new Object[CapacityUtils.newCapacity(currentSize, 3, 2, 1)];
                    System.arraycopy(this.elements, 0, array, 0, i);
                    System.arraycopy(this.elements, i, array, i + 1, this.count - i);
                    this.elements = array;
                }
                array[i] = obj;
                this.count++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + this.count);
    }
}
