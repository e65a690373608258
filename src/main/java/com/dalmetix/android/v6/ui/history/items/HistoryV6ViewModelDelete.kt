/*
 * Hides one history entry at once, then deletes it through the repository, restoring the list on
 * failure.
 */
package com.dalmetix.android.v6.ui.history.items

internal suspend fun HistoryV6ViewModel.delete(secureItemId: String, historyId: String) {
    // With no list loaded yet, nothing is deleted.
    val previousList = state.value.list ?: return
    setState(
        state.value.copy(
            list = previousList.filterNot { it.id == historyId },
        )
    )
    repository.deleteHistory(secureItemId, historyId)
        .onFailure { error ->
            setState(state.value.copy(errorMessage = error.message, list = previousList))
        }
}
