/*
 * Base for array queues that address slots by raw byte offsets through Unsafe. The static block
 * derives a shift from the reference size and a start offset past padding, the constructor sizes
 * the array, and the three static helpers do volatile reads, ordered writes and plain writes at
 * such offsets.
 */
package unnamed;

import java.util.Iterator;

import sun.misc.Unsafe;

public abstract class SparseCircularArrayQueue extends QueueBase {
    public static final long ARRAY_BASE;
    public static final int SPARSE_SHIFT = Integer.getInteger("sparse.shift", 0);
    public static int arrayShift;
    public final Object[] buffer;
    public final long mask;

    static {
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        int arrayIndexScale = unsafe.arrayIndexScale(Object[].class);
        // With SPARSE_SHIFT 0, 4-byte references give shift 2 and ARRAY_BASE 128 bytes past the
        // array base, which is 32 slots of padding.
        if (4 == arrayIndexScale) {
            arrayShift = SPARSE_SHIFT + 2;
        } else {
            if (8 != arrayIndexScale) {
                throw new IllegalStateException("Unknown pointer size");
            }
            arrayShift = SPARSE_SHIFT + 3;
        }
        // Skips a padding region at the start of the array.
        ARRAY_BASE = unsafe.arrayBaseOffset(Object[].class) + (32 << (arrayShift - SPARSE_SHIFT));
    }

    public SparseCircularArrayQueue(int i) {
        int capacity = Checks.roundToPowerOfTwo(i);
        this.mask = capacity - 1;
        // Capacity 10 rounds to 16 with mask 15; the array is 16 << SPARSE_SHIFT plus 64 slots, 32
        // of padding before ARRAY_BASE and 32 after the data.
        this.buffer = new Object[(capacity << SPARSE_SHIFT) + 64];
    }

    public static Object lvRefElement(Object[] objArr, long j) {
        return UnsafeHolder.UNSAFE.getObjectVolatile(objArr, j);
    }

    public static void soRefElement(Object[] objArr, long j, Object obj) {
        UnsafeHolder.UNSAFE.putOrderedObject(objArr, j, obj);
    }

    public static void spRefElement(Object[] objArr, long j, Object obj) {
        UnsafeHolder.UNSAFE.putObject(objArr, j, obj);
    }

    @Override
    public final void clear() {
        do {
        } while (poll() != null || !isEmpty());
    }

    @Override
    public final Iterator iterator() {
        throw new UnsupportedOperationException();
    }
}
