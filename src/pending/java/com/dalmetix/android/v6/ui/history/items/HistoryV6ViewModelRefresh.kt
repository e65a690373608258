package com.dalmetix.android.v6.ui.history.items

internal suspend fun HistoryV6ViewModel.refresh(secureItemId: String, containerId: String, type: HistoryType) {
    // Marks the state as loading before load runs.
    setState(state.value.copy(isLoading = true))
    load(secureItemId, containerId, type)
}
