/*
 * Maps an int code to its DomainRuleSource by indexing every entry by getValue in a map built
 * afresh on each call, and falls back to UNKNOWN.
 */
package unnamed;

import com.dalmetix.android.v6.model.DomainRuleSource;

import java.util.LinkedHashMap;

public final class DomainRuleSourceLookup {
    public static DomainRuleSource fromValue(int i) {
        Iterable entries = DomainRuleSource.getEntries();
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : entries) {
            // If two entries share a value, the later one overwrites the earlier.
            linkedHashMap.put(Integer.valueOf(((DomainRuleSource) obj).getValue()), obj);
        }
        DomainRuleSource domainRuleSource = (DomainRuleSource) linkedHashMap.get(Integer.valueOf(i));
        if (domainRuleSource != null) {
            return domainRuleSource;
        }
        // A code that no entry carries is logged before UNKNOWN is returned.
        Logger2.logWarning(StringTemplates.concat(i, "Unknown DomainRuleSource detected: "));
        return DomainRuleSource.UNKNOWN;
    }
}
