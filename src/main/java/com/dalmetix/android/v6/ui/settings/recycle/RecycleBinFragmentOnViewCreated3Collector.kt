/*
 * Passes each emitted UI state's item list to the fragment's updateItems.
 */
package com.dalmetix.android.v6.ui.settings.recycle

internal suspend fun RecycleBinFragment.collectUiState() {
    viewModel.uiState.collect {
        updateItems(it.items)
    }
}
