/*
 * Unbounded queue built from linked fixed-size arrays. offer writes at the index masked into
 * producerBuffer; when the next slot is still occupied it starts an equal-sized array, links it
 * from the last slot and leaves JUMP behind, and poll and peek follow that link to move
 * consumerBuffer on. producerBuffer, producerLimit and consumerBuffer are plain fields, so offer
 * must run on one thread and poll, peek and clear on one other. Null elements are rejected.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscLinkedChunkQueue implements Queue {
    public final AtomicLong consumerIndex;
    public final int consumerMask;
    public AtomicReferenceArray consumerBuffer;
    public final int lookAheadStep;
    public long producerLimit;
    public final int producerMask;
    public AtomicReferenceArray producerBuffer;
    public final AtomicLong producerIndex;
    /**
     * Upper bound on how far offer looks ahead, read from the system property
     * jctools.spsc.max.lookahead.step with a default of 4096.
     */
    public static final int MAX_LOOK_AHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    // Placed in a slot whose element was written to the next linked buffer instead.
    public static final Object JUMP = new Object();

    public SpscLinkedChunkQueue(int i) {
        // Capacity is at least 8 and a power of two: 10 becomes 16, giving mask 15, a 17-slot
        // array, lookAheadStep 4 and producerLimit 14.
        int capacity = Checks.roundToPowerOfTwo(Math.max(8, i));
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // The extra last slot holds the link to the next buffer.
        AtomicReferenceArray atomicReferenceArray = new AtomicReferenceArray(capacity + 1);
        this.producerBuffer = atomicReferenceArray;
        this.producerMask = capacity - 1;
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOK_AHEAD_STEP);
        this.consumerMask = this.producerMask;
        this.consumerBuffer = atomicReferenceArray;
        this.producerLimit = capacity - 2;
        this.producerIndex.lazySet(0L);
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Loops until poll returns null and the indices agree, which also waits out an element
        // whose index was published before its slot.
        do {
        } while (poll() != null || !isEmpty());
    }

    @Override
    public final boolean contains(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object element() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public final Iterator iterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean offer(Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
        AtomicReferenceArray atomicReferenceArray = this.producerBuffer;
        AtomicLong atomicLong = this.producerIndex;
        long j = atomicLong.get();
        int i = this.producerMask;
        int i2 = ((int) j) & i;
        // Fast path: slots below producerLimit are known to be free. The index is published before
        // the element, so isEmpty and size can briefly count an element poll does not see yet.
        if (j < this.producerLimit) {
            atomicLong.lazySet(j + 1);
            atomicReferenceArray.lazySet(i2, o);
            return true;
        }
        // If the slot lookAheadStep ahead was already emptied, the consumer, which frees slots in
        // order, has emptied every slot before it too, so the limit moves there: with j 14 and
        // step 4 it tests slot 2 and sets the limit to 17.
        int i3 = this.lookAheadStep;
        long j2 = j + i3;
        if (atomicReferenceArray.get(((int) j2) & i) == null) {
            this.producerLimit = j2 - 1;
            atomicLong.lazySet(j + 1);
            atomicReferenceArray.lazySet(i2, o);
            return true;
        }
        // Otherwise only the very next slot is tested, letting one element in without moving the
        // limit.
        long j3 = j + 1;
        if (atomicReferenceArray.get(((int) j3) & i) == null) {
            atomicLong.lazySet(j3);
            atomicReferenceArray.lazySet(i2, o);
            return true;
        }
        // The next slot still holds an element, so a new array of the same length starts; the
        // limit becomes j plus mask minus 1, so j 20 and mask 15 give 34.
        int length = atomicReferenceArray.length();
        AtomicReferenceArray atomicReferenceArray2 = new AtomicReferenceArray(length);
        this.producerBuffer = atomicReferenceArray2;
        this.producerLimit = (i + j) - 1;
        atomicLong.lazySet(j3);
        // The element and the link are stored before JUMP, and each lazySet is an ordered store,
        // so a consumer that reads JUMP also finds the link and the element at the same offset in
        // the new array.
        atomicReferenceArray2.lazySet(i2, o);
        atomicReferenceArray.lazySet(atomicReferenceArray.length() - 1, atomicReferenceArray2);
        atomicReferenceArray.lazySet(i2, JUMP);
        return true;
    }

    @Override
    public final Object peek() {
        AtomicReferenceArray atomicReferenceArray = this.consumerBuffer;
        AtomicLong atomicLong = this.consumerIndex;
        long j = atomicLong.get();
        int i = this.consumerMask;
        Object obj = atomicReferenceArray.get(((int) j) & i);
        if (obj != JUMP) {
            return obj;
        }
        // peek moves consumerBuffer to the linked array without advancing the index, so a later
        // poll reads that slot directly.
        AtomicReferenceArray atomicReferenceArray2 = (AtomicReferenceArray) atomicReferenceArray.get(atomicReferenceArray.length() - 1);
        this.consumerBuffer = atomicReferenceArray2;
        return atomicReferenceArray2.get(i & ((int) j));
    }

    @Override
    public final Object poll() {
        AtomicReferenceArray<Object> atomicReferenceArray = this.consumerBuffer;
        AtomicLong atomicLong = this.consumerIndex;
        long j = atomicLong.get();
        int i = ((int) j) & this.consumerMask;
        Object objGet = atomicReferenceArray.get(i);
        boolean z = objGet == JUMP;
        // null here means the producer has not yet published this slot. Clearing a taken slot is
        // what lets the producer's checks treat it as free.
        if (objGet != null && !z) {
            atomicLong.lazySet(j + 1);
            atomicReferenceArray.lazySet(i, null);
            return objGet;
        }
        if (z) {
            AtomicReferenceArray atomicReferenceArray2 = (AtomicReferenceArray) atomicReferenceArray.get(atomicReferenceArray.length() - 1);
            this.consumerBuffer = atomicReferenceArray2;
            objGet = atomicReferenceArray2.get(i);
            if (objGet != null) {
                atomicLong.lazySet(j + 1);
                atomicReferenceArray2.lazySet(i, null);
            }
        }
        return objGet;
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        AtomicLong atomicLong = this.consumerIndex;
        long j = atomicLong.get();
        // Retries until the consumer index is unchanged around the producer read, so the
        // difference uses one consistent consumer value.
        while (true) {
            long j2 = this.producerIndex.get();
            long j3 = atomicLong.get();
            if (j == j3) {
                return (int) (j2 - j3);
            }
            j = j3;
        }
    }

    @Override
    public final Object[] toArray() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        throw new UnsupportedOperationException();
    }
}
