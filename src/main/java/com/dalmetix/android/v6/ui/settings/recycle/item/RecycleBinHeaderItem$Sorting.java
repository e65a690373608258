package com.dalmetix.android.v6.ui.settings.recycle.item;

import com.google.common.collect.Ordering;

import unnamed.RecycleBinHeaderItemModel;

/**
 * The recycle bin's sort column and direction, each with the Ordering of the rows it stands for.
 */
public enum RecycleBinHeaderItem$Sorting {
    NAME_ASC(RecycleBinHeaderItemModel.nameOrdering),
    NAME_DESC(RecycleBinHeaderItemModel.nameReverseOrdering),
    DATE_ASC(RecycleBinHeaderItemModel.dateOrdering),
    DATE_DESC(RecycleBinHeaderItemModel.dateReverseOrdering),
    ITEM_TYPE_ASC(RecycleBinHeaderItemModel.itemTypeOrdering),
    ITEM_TYPE_DESC(RecycleBinHeaderItemModel.itemTypeReverseOrdering);

    private final Ordering ordering;

    RecycleBinHeaderItem$Sorting(Ordering ordering) {
        this.ordering = ordering;
    }

    public Ordering getOrdering() {
        return ordering;
    }
}
