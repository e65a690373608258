/*
 * Restores every row currently in the UI state, V5 rows first and then V6 rows together with their
 * children. It returns the first failure and skips the remaining rows. A null item list succeeds.
 */
package com.dalmetix.android.v6.ui.settings.recycle

import unnamed.RecycleBinItem
import unnamed.RecycleBinItemModel2 as RecycleBinItemV5

internal suspend fun RecycleBinViewModel.restoreAllItemsData(): Result<Unit> {
            uiState.value.items?.filterIsInstance<RecycleBinItemV5>()?.forEach { restoreItemV5(it.item).getOrElse { e -> return Result.failure(e) } }
            uiState.value.items?.filterIsInstance<RecycleBinItem>()?.forEach {
                restoreItemV6(it.secureItem, it.children).getOrElse { e -> return Result.failure(e) }
            }
            return Result.success(Unit)
        }
