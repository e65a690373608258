/*
 * Runs a supplied operation on the IO dispatcher through UpdateDataInnerBlock, then reloads
 * messages on the calling context. Errors are logged and shown.
 */
package com.dalmetix.android.v6.ui.message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import unnamed.Logger2

internal class UpdateDataBlock(
    private val viewModel: MessagesViewModel,
    private val operation: suspend () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope)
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
            // Runs after success and failure alike, so clearError follows any showError made
            // above.
            viewModel.clearError()
        }
    }
}
