/*
 * Array-backed object list that can be made immutable, growing by about half when full. Writes
 * call ensureIsMutable before touching storage and bump modCount; reads check the index against
 * size, not the array length, since slots past size are spare capacity.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableArrayList2 extends AbstractPrimitiveList implements RandomAccess {
    /**
     * Shared empty instance, constructed with mutable set to false.
     */
    public static final MutableArrayList2 EMPTY = new MutableArrayList2(new Object[0], 0, false);
    public Object[] elements;
    public int size;

    public MutableArrayList2(Object[] objArr, int c, boolean mutable) {
        super(mutable);
        this.elements = objArr;
        this.size = c;
    }

    public final boolean add(Object obj) {
        ensureIsMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        if (i == objArr.length) {
            // New capacity is size*3/2+1: 4 becomes 7, 10 becomes 16, and 0 becomes 1, so a
            // zero-length array still grows.
            this.elements = Arrays.copyOf(objArr, ((i * 3) / 2) + 1);
        }
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        this.modCount++;
        return true;
    }

    /**
     * Bounds are checked against size, so get, set and remove cannot reach spare slots.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(StringBuilders.wrapInt(i, "Index:", ", Size:").append(this.size).toString());
        }
    }

    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    /**
     * Returns a mutable copy with capacity exactly i; i below size throws, since elements would be
     * cut off.
     */
    public final CopyableList mutableCopyWithCapacity(int i) {
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new MutableArrayList2(Arrays.copyOf(this.elements, i), this.size, true);
    }

    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        // Shifts the tail left by one; removing the last element needs no copy. With size 5,
        // remove(1) moves 3 elements.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    public final Object set(int i, Object obj) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    public final int size() {
        return this.size;
    }

    /**
     * The index may equal size, which appends; any index outside 0..size throws with the same
     * message as checkIndex.
     */
    public final void add(int i, Object obj) {
        ensureIsMutable();
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                Object[] objArr = this.elements;
                if (i2 < objArr.length) {
                    System.arraycopy(objArr, i, objArr, i + 1, i2 - i);
                } else {
                    // When full, elements go into a new larger array in two copies that leave slot
                    // i open, instead of growing and then shifting.
                    Object[] objArr2 = new Object[ArithmeticUtils.mulDivAdd(i2, 3, 2, 1)];
                    System.arraycopy(objArr, 0, objArr2, 0, i);
                    System.arraycopy(this.elements, i, objArr2, i + 1, this.size - i);
                    this.elements = objArr2;
                }
                this.elements[i] = obj;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(StringBuilders.wrapInt(i, "Index:", ", Size:").append(this.size).toString());
    }
}
