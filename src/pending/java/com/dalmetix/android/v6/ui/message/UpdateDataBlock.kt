package com.dalmetix.android.v6.ui.message

import kotlinx.coroutines.withContext
import unnamed.Logger2

internal class UpdateDataBlock(private val viewModel: MessagesViewModel) {
    suspend operator fun invoke( operation: suspend () -> Any?)
    {
        try {
            withContext(viewModel.ioDispatcher) {
                UpdateDataInnerBlock(viewModel).invoke(operation)
            }
            viewModel.loadMessages()
        } catch (e: Exception) {
            Logger2.logError(e)
            viewModel.showError(e)
        } finally {
            // This runs even after showError, so an error shown here is cleared before returning.
            viewModel.clearError()
        }
    }
}
