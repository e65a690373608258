/*
 * Maps an integer code to its GroupPermission constant. Each call builds a fresh map from value to
 * constant over all entries, then looks the code up. It falls back to UNKNOWN and logs the code
 * when no entry matches.
 */
package unnamed;

import com.dalmetix.android.v6.model.GroupPermission;

import java.util.LinkedHashMap;

public final class GroupPermissionLookup {
    public static GroupPermission fromValue(int value) {
        Iterable entries = GroupPermission.getEntries();
        // The map is sized from the entry count, with a floor of 16 buckets.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object element : entries) {
            // If two entries share a value, the later one replaces the earlier in the map.
            linkedHashMap.put(Integer.valueOf(((GroupPermission) element).getValue()), element);
        }
        GroupPermission value2 = (GroupPermission) linkedHashMap.get(Integer.valueOf(value));
        if (value2 == null) {
            value2 = GroupPermission.UNKNOWN;
            Logger2.log(StringTemplates.withPrefix(value, "Unknown GroupPermission detected: "));
        }
        return value2;
    }
}
