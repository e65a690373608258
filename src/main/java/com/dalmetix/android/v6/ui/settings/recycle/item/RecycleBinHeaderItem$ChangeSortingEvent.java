/*
 * Carries the sort order that a recycle-bin header column asks for; the header view holder posts
 * it on the event bus, and the constructor rejects a null sorting before storing it in the public
 * final field.
 */
package com.dalmetix.android.v6.ui.settings.recycle.item;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;
import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class RecycleBinHeaderItem$ChangeSortingEvent extends BaseEvent {
    public final RecycleBinHeaderItem$Sorting sorting;

    public RecycleBinHeaderItem$ChangeSortingEvent(RecycleBinHeaderItem$Sorting sorting) {
        super((Object) null);
        Intrinsics.o(sorting, "sorting");
        this.sorting = sorting;
    }

}
