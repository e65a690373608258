/*
 * Presents the values of a Kotlin MapBuilder as a live collection. Size, lookups, iteration,
 * clearing and removal all go straight to the builder, so changes made either way show up in both.
 * Adding is refused, since a value cannot be stored without a key.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapValuesSet extends MutableCollectionBase {
    public final MapBuilder backing;

    @Override
    public int getSize() {
        return this.backing.size();
    }

    @Override
    public boolean add(final Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(final Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean contains(final Object o) {
        // This tests the map's values, not its keys.
        return this.backing.containsValue(o);
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return this.backing.valuesIterator$kotlin_stdlib();
    }

    @Override
    public boolean remove(final Object o) {
        return this.backing.removeValue$kotlin_stdlib(o);
    }

    @Override
    public boolean removeAll(final Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // Checks that the builder is still mutable before the base class's bulk removal starts,
        // not partway through it.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(final Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }

    public MapValuesSet(final MapBuilder mapBuilder) {
        super();
        Intrinsics.checkNotNullParameter(mapBuilder, "backing");
        this.backing = mapBuilder;
    }
}
