/*
 * Empties the shown history list, then asks the repository to delete every entry of one type,
 * restoring the old list and error message on failure.
 */
package com.dalmetix.android.v6.ui.history.items

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun HistoryV6ViewModel.deleteAllHistory(secureItemId: String, type: HistoryType) {
    val previousList = state.value.list ?: return
    setState(
        state.value.copy(
            list = emptyList(),
        )
    )
    // PASSWORD is sent to the repository as 1 and NOTE as 2; this local shadows the parameter.
    val type = when (type) {
        HistoryType.PASSWORD -> 1
        HistoryType.NOTE -> 2
    }
    repository.deleteAllHistory(secureItemId, type)
        .onFailure { error ->
            setState(state.value.copy(errorMessage = error.message, list = previousList))
        }
}

/** Starts [deleteAllHistory] in the view model's scope; for callers that are not suspending. */
fun HistoryV6ViewModel.launchDeleteAllHistory(secureItemId: String, type: HistoryType) =
    viewModelScope.launch { deleteAllHistory(secureItemId, type) }
