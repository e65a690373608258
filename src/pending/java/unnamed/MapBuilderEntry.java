/*
 * Live entry view into one slot of a Kotlin MapBuilder: the key and value are read from the map's
 * arrays at a fixed index, and setValue writes straight into the map. The map's modification count
 * is captured at creation, and every read and write compares it first, so any change counted by
 * the map afterwards makes this entry throw ConcurrentModificationException instead of reading a
 * slot that may now hold something else.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderEntry implements Map.Entry<Object, Object>, MutableEntry {
    public final int expectedModCount;
    public final int index;
    public final MapBuilder map;

    public MapBuilderEntry(MapBuilder mapBuilder, int i) {
        Intrinsics.checkNotNullParameter(mapBuilder, "map");
        this.map = mapBuilder;
        this.index = i;
        // Snapshot taken once and never refreshed, so the entry stays usable only until the map's
        // next counted change.
        this.expectedModCount = mapBuilder.modCount;
    }

    public final void checkModification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        // Follows the Map.Entry contract: any entry with an equal key and value matches, whatever
        // its class.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        checkModification();
        return this.map.keysArray[this.index];
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        checkModification();
        Object[] objArr = this.map.valuesArray;
        // The values array can be unset; the check throws rather than returning null.
        Intrinsics.checkNotNull(objArr);
        return objArr[this.index];
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Object key = getKey();
        int i = 0;
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        if (value != null) {
            i = value.hashCode();
        }
        // XOR of the key and value hashes, as Map.Entry specifies, with null counting as 0.
        return hashCode ^ i;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        checkModification();
        MapBuilder mapBuilder = this.map;
        // Fails if the map is read-only.
        mapBuilder.checkIsMutable$kotlin_stdlib();
        Object[] valuesArray = MapBuilder._access$allocateValuesArray(mapBuilder);
        int i = this.index;
        Object obj2 = valuesArray[i];
        valuesArray[i] = obj;
        // Returns the value it replaced, as Map.Entry.setValue requires.
        return obj2;
    }

    @Override
    public final String toString() {
        // Both reads check the modification count, so even printing a stale entry throws.
        return getKey() + "=" + getValue();
    }
}
