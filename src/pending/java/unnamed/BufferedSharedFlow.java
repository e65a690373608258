/*
 * Shared-flow subclass over integers that exposes the newest buffered entry as its value and lets
 * callers add an amount to it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;

public final class BufferedSharedFlow extends kotlinx.coroutines.flow.b0 implements MutableValueFlow {
    public BufferedSharedFlow(int i, int i2, BufferOverflow bufferOverflow) {
        super(i, i2, bufferOverflow);
    }

    // Returns the most recently replayed value of the buffer.
    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] objArr = this.j;
            Intrinsics.checkNotNull(objArr);
            // One less than the position computed from these fields; masking with length minus one
            // wraps it into the array when the length is a power of two, e.g. length 8 and index 9
            // give slot 1.
            int i = (int) (k + (int) (o() + p - k) - 1L);
            value = ((Number) objArr[objArr.length - 1 & i]).intValue();
        }
        return value;
    }

    public final void addToLast(int deviceId) {
        synchronized (this) {
            Object[] objArr = this.j;
            Intrinsics.checkNotNull(objArr);
            int i = (int) (k + (int) (o() + p - k) - 1L);
            // The read and the hand-off of the sum share one lock, so no other block synchronized
            // on this flow runs between them.
            b(((Number) objArr[objArr.length - 1 & i]).intValue() + deviceId);
        }
    }
}
