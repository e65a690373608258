/*
 * Empties the recycle bin based on the rows currently held in the UI state. V5 rows are deleted
 * one at a time, and the first failure returns at once. V6 rows are then deleted in a single
 * batch.
 */
package com.dalmetix.android.v6.ui.settings.recycle

import unnamed.RecycleBinItem
import unnamed.RecycleBinItemModel2 as RecycleBinItemV5

internal suspend fun RecycleBinViewModel.emptyRecycleBinData(): Result<Unit> {
        uiState.value.items?.filterIsInstance<RecycleBinItemV5>()?.forEach { deleteItemV5(it.item).getOrElse { e -> return Result.failure(e) } }
        // A null item list means there is nothing left to delete, so the function returns success
        // without calling the V6 batch delete.
        val secureItems = uiState.value.items?.filterIsInstance<RecycleBinItem>()?.map { it.secureItem } ?: return Result.success(Unit)
        deleteItemsV6(secureItems).getOrElse { return Result.failure(it) }
        return Result.success(Unit)
    }
