/*
 * Runs a data operation and stores any failure as the UI state's error. Items are reloaded only on
 * success, and updatingData is cleared afterwards.
 */
package com.dalmetix.android.v6.ui.settings.recycle

import kotlinx.coroutines.flow.update

internal suspend fun RecycleBinViewModel.loadUpdatedData(operation: suspend () -> Result<Unit>) {
            val result = operation()
            result.exceptionOrNull()?.let { e ->
                _uiState.update { it.copy(error = e) }
            }
            if (result.isSuccess) {
                loadItems()
            }
            _uiState.update { it.copy(updatingData = false) }
        }
