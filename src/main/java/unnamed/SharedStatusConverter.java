/*
 * Maps an integer to a SharedStatusV6 by rebuilding a value-to-status map on every call, and logs
 * a warning for any value with no match.
 */
package unnamed;

import com.dalmetix.android.v6.model.SharedStatusV6;

import java.util.LinkedHashMap;

public final class SharedStatusConverter {
    /** Looks up the status with the given value, falling back to UNKNOWN. */
    public static SharedStatusV6 fromValue(int i) {
        Iterable<SharedStatusV6> entries = SharedStatusV6.getEntries();
        // The map is sized from the entry count, never below 16.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (SharedStatusV6 status : entries) {
            // If two entries share a value, the later one overwrites the earlier in the map.
            linkedHashMap.put(Integer.valueOf(status.getValue()), status);
        }
        SharedStatusV6 sharedStatusV6 = (SharedStatusV6) linkedHashMap.get(Integer.valueOf(i));
        if (sharedStatusV6 != null) {
            return sharedStatusV6;
        }
        Logger2.warning(StringTemplates.concat(i, "Unknown SharedStatusV6 detected: "));
        return SharedStatusV6.UNKNOWN;
    }
}
