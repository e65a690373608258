/*
 * Holds the auth store and three repositories used to load emergency items, and turns a list of
 * secure items into a short, comma-separated line of their names. load() wraps an
 * EmergencyItemsV6Load built on this instance in an ItemFlow, so the loading step can reach the
 * fields kept here. summarizeItems is static and takes the instance only as its first argument.
 */
package com.dalmetix.android.v6.ui.emergency.main.item;

import com.google.common.base.Joiner;
import com.dalmetix.android.v6.database.model.SecureItemV6;
import com.dalmetix.android.v6.model.DecryptedContent;
import com.dalmetix.android.v6.repository.ContainerAccountRepository;
import com.dalmetix.android.v6.repository.ContainerRepository;
import com.dalmetix.android.v6.repository.SecureItemRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.AuthV6Store;
import unnamed.Intrinsics;
import unnamed.ItemFlow;
import unnamed.StringUtils;

public final class EmergencyItemsV6Source {
    /**
     * Public final fields, set once in the constructor and never reassigned, so the load step
     * built in load() reads the same objects for the life of this source.
     */
    public final AuthV6Store authV6Store;
    public final ContainerAccountRepository containerAccountRepository;
    public final ContainerRepository containerRepository;
    public final SecureItemRepository secureItemRepository;

    public EmergencyItemsV6Source(AuthV6Store authV6Store, SecureItemRepository secureItemRepository, ContainerRepository containerRepository, ContainerAccountRepository containerAccountRepository) {
        // Each dependency is checked before any field is assigned, so a null argument fails here
        // and no field is ever left null.
        Intrinsics.checkNotNullParameter(authV6Store, "authV6Store");
        Intrinsics.checkNotNullParameter(secureItemRepository, "secureItemRepository");
        Intrinsics.checkNotNullParameter(containerRepository, "containerRepository");
        Intrinsics.checkNotNullParameter(containerAccountRepository, "containerAccountRepository");
        this.authV6Store = authV6Store;
        this.secureItemRepository = secureItemRepository;
        this.containerRepository = containerRepository;
        this.containerAccountRepository = containerAccountRepository;
    }

    /**
     * Returns "" for an empty list, null when suppressSummary is true, and otherwise up to two
     * names followed by a count of the rest. For example, items named A, B, C and D give "A, B"
     * plus a third part built from 4 - 2 = 2.
     */
    public static final String summarizeItems(EmergencyItemsV6Source source, List list, boolean suppressSummary) {
        // Throws NullPointerException when source is null. The instance is not used otherwise.
        source.getClass();
        if (list.isEmpty()) {
            return "";
        }
        Iterable iterable = (Iterable) list;
        // Pre-sizes the name list to the input size, or to 10 if the iterable is not a Collection.
        ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            // The name is reset to "unknown" on every pass, so an item with no decrypted content
            // or a null name shows as "unknown". Duplicate names are kept as they are.
            String name = "unknown";
            if (!hasNext) {
                break;
            }
            DecryptedContent decryptedContent = ((SecureItemV6) it.next()).decryptedContent;
            String itemName;
            if (decryptedContent != null && (itemName = decryptedContent.getName()) != null) {
                name = itemName;
            }
            list2.add(name);
        }
        // This check comes after the mapping loop, so every element is still cast to SecureItemV6
        // even when the result will be null.
        if (suppressSummary) {
            return null;
        }
        // With three or more names, only the first two are written out and the remainder is shown
        // as a count. Five names give the first two plus a part built from 3 with "(+" and ")".
        if (list2.size() > 2) {
            return Joiner.on(", ").join(list2.get(0), list2.get(1), StringUtils.concatWithInt(list2.size() - 2, "(+", ")"));
        }
        // One or two names are joined in full: ["A", "B"] gives "A, B" and ["A"] gives "A".
        return Joiner.on(", ").join(list2);
    }

    public final ItemFlow load() {
        return new ItemFlow(new EmergencyItemsV6Load(this));
    }
}
