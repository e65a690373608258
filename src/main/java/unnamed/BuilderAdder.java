/*
 * Adds one element to a Guava immutable-collection builder, with kind fixed at construction
 * choosing the builder type: 0 casts the element to a Range for an ImmutableRangeSet.Builder, 1
 * uses a list builder and 2 a set builder.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class BuilderAdder implements BiConsumer {
    public final int kind;

    public BuilderAdder(int i) {
        this.kind = i;
    }

    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((ImmutableRangeSet.Builder) obj).add((Range) obj2);
                return;
            case 1:
                ((ImmutableList.Builder) obj).add(obj2);
                return;
            case 2:
                ((ImmutableSet.Builder) obj).add(obj2);
                return;
            // Every kind other than 0, 1 or 2, negatives included, lands here and is cast to a
            // sorted-set builder.
            default:
                ((ImmutableSortedSet.Builder) obj).add(obj2);
                return;
        }
    }
}
