package com.dalmetix.android.v6.ui.settings.recycle

import unnamed.RecycleBinItem
import unnamed.RecycleBinItemModel
import unnamed.RecycleBinItemModel2 as RecycleBinItemV5

/**
 * V6 restores receive the item's children, which may be null.
 */
private suspend fun RecycleBinViewModel.restoreItem1(item: RecycleBinItemModel) =
            when (item) {
                is RecycleBinItemV5 -> restoreItemV5(item.item)
                is unnamed.RecycleBinItem -> restoreItemV6(item.secureItem, item.children)
            }
