/*
 * Fills in defaults for forEach: bit 0 of defaultsMask resets fromIndex to 0, and bit 1 sets
 * toIndex to the last index. A mask of 3 therefore visits the whole list. A non-null superCall is
 * rejected.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.IntervalList;

public abstract class IntervalListForEachKt {
    public static void forEach(IntervalList list, int fromIndex, int toIndex, SingleArgFunction block, int defaultsMask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forEach");
        } else {
            if ((defaultsMask & 1) != 0) {
                fromIndex = 0;
            }

            if ((defaultsMask & 2) != 0) {
                toIndex = list.getSize() - 1;
            }

            list.forEach(fromIndex, toIndex, block);
        }
    }
}
