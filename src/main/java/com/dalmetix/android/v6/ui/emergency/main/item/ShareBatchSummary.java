/*
 * Builds a short, comma-separated line naming the secure items in a share batch, or returns null
 * when the batch shares every item. load() wraps an EmergencyItemsV5Load built on this instance in
 * an ItemFlow.
 */
package com.dalmetix.android.v6.ui.emergency.main.item;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.share.model.SharedItems;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCallback;
import unnamed.ItemFlow;
import unnamed.MappingFunction;
import unnamed.ShareRepository;
import unnamed.StringUtils;

public final class ShareBatchSummary {
    public static String summarizeBatch(ShareRepository shareRepository, ShareBatch batch) {
        // A batch that shares SharedItems.FULL gets no item list at all, so the caller receives
        // null rather than a string.
        if (batch.getShareItems() == SharedItems.FULL) {
            return null;
        }
        ArrayList list = shareRepository.getSortedSecureItems(batch);
        MappingFunction mappingFunction = new MappingFunction(10);
        // Guava's Lists.transform returns a view that applies the function as elements are read,
        // so its size always equals the sorted list's size.
        List list2 = Lists.transform(list, new ActivityCallback(mappingFunction, 20));
        // Zero, one or two entries are joined in full, and an empty batch gives "". With five
        // entries, only the first two are written out, followed by a part built from 5 - 2 = 3
        // with "(+" and ")".
        if (list2.size() <= 2) {
            return Joiner.on(", ").join((Iterable) list2);
        }
        return Joiner.on(", ").join(list2.get(0), list2.get(1), StringUtils.concatWithInt(list2.size() - 2, "(+", ")"));
    }

    public final ItemFlow load() {
        return new ItemFlow(new EmergencyItemsV5Load(this));
    }
}
