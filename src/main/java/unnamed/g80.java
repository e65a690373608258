package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's array helpers under the short name their callers use.
 */
public final class g80 {
    private g80() {
    }

    /** ArraysKt.asList(array): a list view of the array. */
    public static <T> List<T> y0(T[] array) {
        return ArraysKt.asList(array);
    }
}
