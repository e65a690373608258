/*
 * Maps an integer to its GroupType by rebuilding a value-to-entry LinkedHashMap on each call,
 * falling back to UNKNOWN with a warning.
 */
package unnamed;

import com.dalmetix.android.v6.model.GroupType;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GroupTypeUtils {
    public static GroupType groupTypeFromValue(int value) {
        GroupType result;
        Iterable entries = GroupType.getEntries();
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        // Capacity never drops below 16.
        if (capacity < 16) {
            capacity = 16;
        }
        Map destination = new LinkedHashMap(capacity);
        for (Object element : entries) {
            GroupType type = (GroupType) element;
            int key = type.getValue();
            // If two entries share a value, the later one in getEntries order wins.
            destination.put(key, element);
        }
        GroupType it = (GroupType) destination.get(value);
        if (it == null) {
            it = GroupType.UNKNOWN;
            Logger2.warn(StringTemplates.concat(value, "Unknown GroupType detected: "));
        }
        result = it;
        return result;
    }
}
