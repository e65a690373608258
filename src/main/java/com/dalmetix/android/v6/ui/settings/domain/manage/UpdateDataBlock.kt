/*
 * Runs a data operation and then settles the screen state: a failed Result is stored as
 * uiState.error, a successful one triggers viewModel.loadItems, and updatingData is set to false
 * afterward in both cases.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage

import kotlinx.coroutines.flow.update

internal class UpdateDataBlock(
    private val viewModel: ManageDomainsViewModel,
    private val operation: suspend () -> Result<*>,
) {
    suspend operator fun invoke() {
        val result = operation()
        result.exceptionOrNull()?.let { error ->
            viewModel.uiState.update { state ->
                state.copy(error = error)
            }
        }
        if (result.isSuccess) {
            viewModel.loadItems()
        }
        viewModel.uiState.update {
            it.copy(updatingData = false)
        }
    }
}
