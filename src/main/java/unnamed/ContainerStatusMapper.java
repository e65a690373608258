/*
 * Maps a stored integer to its ContainerStatus, logging and falling back to UNKNOWN when no entry
 * carries that value.
 */
package unnamed;

import com.dalmetix.android.v6.model.ContainerStatus;

import java.util.LinkedHashMap;

public final class ContainerStatusMapper {
    public static ContainerStatus fromValue(int i) {
        Iterable<ContainerStatus> entries = ContainerStatus.getEntries();
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        // The lookup map is rebuilt on each call and sized at least 16; if two entries share a
        // value, the later one overwrites the earlier.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object obj : entries) {
            int i2 = ((ContainerStatus) obj).getValue();
            linkedHashMap.put(Integer.valueOf(i2), obj);
        }
        ContainerStatus containerStatus = (ContainerStatus) linkedHashMap.get(Integer.valueOf(i));
        if (containerStatus == null) {
            Logger2.log(StringTemplates.concat(i, "Unknown ContainerStatus detected: "));
            return ContainerStatus.UNKNOWN;
        }
        return containerStatus;
    }
}
