/*
 * Loads the rows from the V6 or V5 store, depending on isV6, and publishes them into the UI state.
 * Any exception is logged and stored as the state's error instead.
 */
package com.dalmetix.android.v6.ui.settings.recycle

import kotlinx.coroutines.flow.update
import unnamed.Logger
import unnamed.RecycleBinItemModel

internal suspend fun RecycleBinViewModel.loadItemsData() {
        try {
            val items: List<RecycleBinItemModel>? = if (isV6) loadV6Items() else loadV5Items()
            _uiState.update { it.copy(items = items) }
        } catch (e: Exception) {
            Logger.error(e)
            _uiState.update { it.copy(error = e) }
        }
    }
