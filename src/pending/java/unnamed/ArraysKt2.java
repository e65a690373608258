package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers under another name: the elements of an array as a read-only list. */
public final class ArraysKt2 {
    private ArraysKt2() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.toList(elements);
    }
}
