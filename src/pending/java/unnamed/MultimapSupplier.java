package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.MultimapBuilder;

import java.util.Comparator;
import java.util.function.Supplier;

/**
 * Supplies a fresh collection on each get, chosen by a kind fixed at construction.
 */
public final class MultimapSupplier implements Supplier {
    public final int kind;
    public final Object source;

    public MultimapSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Kind 0 builds from a ListMultimapBuilder and kind 1 from a SetMultimapBuilder. Any other
        // value treats source as a Comparator passed to ImmutableSortedMultiset.b. A source of the
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((MultimapBuilder.ListMultimapBuilder) this.source).build();
            case 1:
                return ((MultimapBuilder.SetMultimapBuilder) this.source).build();
            default:
                return ImmutableSortedMultiset.b((Comparator) this.source);
        }
    }
}
