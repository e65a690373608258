package com.dalmetix.android.v6.ui.history.items

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun HistoryV6ViewModel.refresh(secureItemId: String, containerId: String, type: HistoryType) {
    // Marks the state as loading before load runs.
    setState(state.value.copy(isLoading = true))
    load(secureItemId, containerId, type)
}

/** Starts [refresh] in the view model's scope; for callers that are not suspending. */
fun HistoryV6ViewModel.launchRefresh(secureItemId: String, containerId: String, type: HistoryType) =
    viewModelScope.launch { refresh(secureItemId, containerId, type) }
