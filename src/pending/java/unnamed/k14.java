/*
 * Set helpers that subtract elements, add elements, and create sets from varargs or from the
 * shared empty singleton. plus and the non-empty paths of minus build LinkedHashSet results, so
 * the receiver's iteration order carries over, and both reject null arguments first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.EmptySet;

public abstract class k14 extends wz1 {
    public static EmptySet emptySet() {
        return EmptySet.INSTANCE;
    }

    /**
     * When the converted elements form a Set, the receiver is filtered one element at a time;
     * otherwise the receiver is copied and removeAll strips the elements. Example: {1, 2, 3} minus
     * {2} gives {1, 3}, in that order.
     */
    public static Set minus(Set set, Iterable iterable) {
        Collection collection;
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        collection = l80.J0(iterable);
        if (collection.isEmpty()) {
            return f80.y1((Iterable) set);
        }
        if (collection instanceof Set) {
            Set set2 = (Set) set;
            LinkedHashSet linkedHashSet = new LinkedHashSet<>();
            for (Object next : set2) {
                if (!collection.contains(next)) {
                    linkedHashSet.add(next);
                }
            }
            return linkedHashSet;
        }
        LinkedHashSet linkedHashSet2 = new LinkedHashSet((Collection) set);
        linkedHashSet2.removeAll(collection);
        return linkedHashSet2;
    }

    public static Set linkedSetOf(Object... objArr) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(kotlin.collections.a.g0(objArr.length));
        ag.M0(objArr, linkedHashSet);
        return linkedHashSet;
    }

    /**
     * The size hint is set.size() plus the elements' size when they are a Collection, else twice
     * set.size(). Example: with 3 entries, a 4-element list gives 7 and a plain Iterable gives 6.
     * The receiver's entries are added first, so they come first in iteration order.
     */
    public static LinkedHashSet plus(Set set, Iterable iterable) {
        int size;
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        Integer num = null;
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            Integer valueOf = Integer.valueOf(collection.size());
            if (valueOf != null) {
                num = Integer.valueOf(set.size() + valueOf.intValue());
            }
        }
        if (num != null) {
            size = num.intValue();
        } else {
            size = set.size() * 2;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(kotlin.collections.a.g0(size));
        linkedHashSet.addAll(set);
        l80.H0(linkedHashSet, iterable);
        return linkedHashSet;
    }

    public static Set setOf(Object... objArr) {
        return ag.P0(objArr);
    }
}
