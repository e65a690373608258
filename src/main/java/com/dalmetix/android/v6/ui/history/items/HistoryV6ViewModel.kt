/*
 * Holds the history screen's state in one Compose state value and fills it from the secure item
 * repository. load fetches an item's entries, maps them to History objects and writes the list or
 * the error into the state; delete removes one entry in the background.
 */
package com.dalmetix.android.v6.ui.history.items

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmetix.android.v6.repository.SecureItemRepository
import kotlinx.coroutines.launch
import com.dalmetix.android.v6.ui.history.items.delete as deleteEntry
import unnamed.HistoryItemModel

class HistoryV6ViewModel(internal val repository: SecureItemRepository) : ViewModel() {

    internal val state = mutableStateOf(HistoryItemModel(true, false, null, null, null, null, null))

    fun getState() = state.value
    fun setState(state: HistoryItemModel) {
        this.state.value = state
    }

    suspend fun load(
        secureItemId: String,
        containerId: String,
        type: HistoryType
    ) {
        // The repository takes the history type as a number: 1 for passwords, 2 for notes.
        val result = repository.fetchHistory(secureItemId, containerId, when (type) {
            HistoryType.PASSWORD -> 1
            HistoryType.NOTE -> 2
        })
        // On failure the list becomes null and errorMessage takes the exception's message; on
        // success errorMessage is cleared, so a later good load removes an old error.
        val error = result.exceptionOrNull()?.message
        val response = result.getOrNull()
        val items = response
            ?.map { History(it.id, it.date, it.name, it.value, type) }
        setState(
            getState().copy(
                isLoading = false,
                isRefreshing = false,
                errorMessage = error,
                list = items
            )
        )
    }

    fun delete(secureItemId: String, historyId: String) {
        viewModelScope.launch {
            deleteEntry(secureItemId, historyId)
        }
    }
}
