/*
 * Deletes one recycle-bin row according to its model type: a V5 row deletes its wrapped record, a
 * V6 row deletes its children plus its own item, and any other model returns a failed Result.
 */
package com.dalmetix.android.v6.ui.settings.recycle

import unnamed.RecycleBinItem
import unnamed.RecycleBinItemModel
import unnamed.RecycleBinItemModel2 as RecycleBinItemV5

internal suspend fun RecycleBinViewModel.deleteItemData(item: RecycleBinItemModel) =
        when (item) {
            is RecycleBinItemV5 -> deleteItemV5(item.item)
            is unnamed.RecycleBinItem -> deleteItemsV6(item.children.orEmpty() + item.secureItem)
            else -> Result.failure(IllegalArgumentException("not a recycle bin row: $item"))
        }
