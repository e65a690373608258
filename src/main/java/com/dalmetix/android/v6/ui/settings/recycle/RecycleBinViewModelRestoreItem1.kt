/*
 * Restores one recycle-bin row according to its model type, passing a V6 row's children along with
 * its item. Any other model returns a failed Result.
 */
package com.dalmetix.android.v6.ui.settings.recycle

import unnamed.RecycleBinItem
import unnamed.RecycleBinItemModel
import unnamed.RecycleBinItemModel2 as RecycleBinItemV5

internal suspend fun RecycleBinViewModel.restoreItemData(item: RecycleBinItemModel) =
            when (item) {
                is RecycleBinItemV5 -> restoreItemV5(item.item)
                is unnamed.RecycleBinItem -> restoreItemV6(item.secureItem, item.children)
                else -> Result.failure(IllegalArgumentException("not a recycle bin row: $item"))
            }
